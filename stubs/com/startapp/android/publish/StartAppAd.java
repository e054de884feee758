// Stand-in for the StartApp SDK's StartAppAd: the ad service is not rebuilt here. Asking to show
// an ad is logged and shows nothing.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(final Context pContext) {
	}

	public boolean showAd() {
		Log.i("StartApp", "Ad requested: no ad");
		return false;
	}
}
