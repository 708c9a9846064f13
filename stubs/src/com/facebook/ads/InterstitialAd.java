package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad. Loads report to the listener on the main looper. Every load fails with
 * error while a test's own call has set it, and otherwise loads.
 */
public class InterstitialAd implements Ad {

	public static AdError error;

	private final Handler main = new Handler(Looper.getMainLooper());
	private final String placementId;
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Makes no network request; the load succeeds unless the static error is set.
	 */
	public void loadAd() {
		main.post(() -> {
			if (error != null) {
				listener.onError(this, error);
			} else {
				loaded = true;
				listener.onAdLoaded(this);
			}
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	/** Shows the loaded ad, which the user then dismisses. */
	public boolean show() {
		if (!loaded) {
			return false;
		}
		loaded = false;
		// Unlike the SDK, shows no screen, and the dismissal is posted at once.
		Log.i("ads_stub", "audience interstitial shown: " + placementId);
		listener.onInterstitialDisplayed(this);
		main.post(() -> listener.onInterstitialDismissed(this));
		return true;
	}

	public void destroy() {
		loaded = false;
	}
}
