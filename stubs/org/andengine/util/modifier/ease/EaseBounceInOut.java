// Stand-in for AndEngine's EaseBounceInOut.
package org.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {
	private static EaseBounceInOut INSTANCE;

	public static EaseBounceInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBounceInOut();
		}
		return INSTANCE;
	}

	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pSecondsElapsed / pDuration;
		if (p < 0.5f) {
			return 0.5f * EaseBounceIn.getValue(2 * p);
		}
		return 0.5f + 0.5f * EaseBounceOut.getValue(2 * p - 1);
	}
}
