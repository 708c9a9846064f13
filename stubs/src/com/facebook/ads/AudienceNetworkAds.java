package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

	/**
	 * Only logs and sets nothing up, unlike the SDK.
	 */
	public static void initialize(Context context) {
		Log.i("ads_stub", "audience network initialised");
	}
}
