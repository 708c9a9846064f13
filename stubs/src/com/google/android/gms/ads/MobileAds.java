package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

	/** The rewarded video ad of this context. */
	public static RewardedVideoAd a(Context context) {
		return new RewardedVideoAd();
	}

	/** Initialises the SDK. */
	public static void b(Context context) {
		// Only logs and starts nothing, unlike the SDK.
		Log.i("ads_stub", "admob initialised");
	}
}
