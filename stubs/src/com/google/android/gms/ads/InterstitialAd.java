package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** A full-screen ad. Loads report to the listener on the main looper; a load with no unit id fails. */
public class InterstitialAd {

	private final Handler main = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener listener = new AdListener();
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Makes no network request; only a null or empty unit id fails, with code 1.
		main.post(() -> {
			if (adUnitId == null || adUnitId.isEmpty()) {
				listener.onAdFailedToLoad(1);
			} else {
				loaded = true;
				listener.d();
			}
		});
	}

	/** Whether an ad is loaded. */
	public boolean b() {
		return loaded;
	}

	/** Shows the loaded ad, which the user then closes. */
	public void c() {
		if (!loaded) {
			return;
		}
		loaded = false;
		Log.i("ads_stub", "admob interstitial shown: " + adUnitId);
		// Shows nothing, and the close is posted at once.
		main.post(listener::a);
	}
}
