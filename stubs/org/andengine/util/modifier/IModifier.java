// Stand-in for AndEngine's IModifier: a change to an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Returns the seconds of pSecondsElapsed that this modifier used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
