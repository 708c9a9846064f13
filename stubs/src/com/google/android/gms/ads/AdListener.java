package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry), as are the other classes of
 * this package: ad events under the names the app calls. a: the ad was closed; d: it loaded.
 */
public class AdListener {

	public void a() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void d() {
	}
}
