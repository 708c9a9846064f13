/*
 * Interstitial listener for AdmobUtil that works on the AdsConfig and interstitial held by the
 * AdmobUtil it was built with.
 */
package com.game.fenravo.common.ads.impl;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdmobAdListener extends AdListener {
    final AdmobUtil util;

    AdmobAdListener(AdmobUtil util) {
        this.util = util;

    }

    /**
     * After the superclass call, this builds a fresh request and loads it into the same
     * interstitial. In test mode, videoId is passed to the builder's b first.
     */
    @Override
    public void a() {
        super.a();
        AdRequest.Builder builder;
        if (util.isTestAds()) {
            builder = new AdRequest.Builder();
            builder.b(util.adsParams.videoId);
        } else {
            builder = new AdRequest.Builder();
        }
        AdRequest adRequest = builder.a();
        util.interstitial.loadAd(adRequest);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    /**
     * enabled is cleared before c() is called, so c() runs at most once per pending request. With
     * enabled false, only the superclass call happens.
     */
    @Override
    public void d() {
        if (util.adsParams.enabled) {
            util.adsParams.enabled = false;
            util.interstitial.c();
        }
        super.d();
    }
}
