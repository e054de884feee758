// Stand-in for AndEngine's EaseBounceIn.
package org.andengine.util.modifier.ease;

public class EaseBounceIn implements IEaseFunction {
	private static EaseBounceIn INSTANCE;

	public static EaseBounceIn getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBounceIn();
		}
		return INSTANCE;
	}

	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return getValue(pSecondsElapsed / pDuration);
	}

	static float getValue(final float p) {
		return 1 - EaseBounceOut.getValue(1 - p);
	}
}
