// Stand-in for AndEngine's LoopEntityModifier: repeats its modifier without end.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsLeft = pSecondsElapsed;
		while (secondsLeft > 0) {
			final float secondsUsed = this.mEntityModifier.onUpdate(secondsLeft, pItem);
			secondsLeft -= secondsUsed;
			if (this.mEntityModifier.isFinished()) {
				this.mEntityModifier.reset();
			} else if (secondsUsed == 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}

	public boolean isFinished() {
		return false;
	}

	public void reset() {
		this.mEntityModifier.reset();
	}
}
