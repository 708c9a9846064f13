/*
 * Interstitial listener for AudienceUtil that shares its interstitial, failCount and adsParams. It
 * reloads after each dismissal and shows a loaded ad only while a request is pending. On an error
 * it either counts a retry or drops the provider from ModuleRegistry.pendingAds so another
 * provider can serve.
 */
package com.game.fenravo.common.ads.impl;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.fenravo.ModuleRegistry;

class AudienceAdListener implements InterstitialAdListener {

    final AudienceUtil util;

    AudienceAdListener(AudienceUtil util) {
        this.util = util;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloading here lets isAdLoaded be true for the next request without that request waiting
        // for a load.
        util.interstitial.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("fenravo_log","addInterstitial, ad="+ad+",adError.code="+adError.getErrorCode()+",adError.msg="+adError.getErrorMessage());
        //超过最大重试次数或无填充时移除，然后由下一个广告源展示
        if (util.failCount < AudienceUtil.MAX_FAIL_COUNT && adError.getErrorCode() != AdError.NO_FILL_ERROR_CODE) {
            util.failCount++;
        }else{
            ModuleRegistry.pendingAds.remove(util);//移除
        }
        // While a request is pending, the head of pendingAds is asked next. That can be this
        // provider again if it is still first.
        if (util.adsParams.enabled && !ModuleRegistry.pendingAds.isEmpty()){
            ModuleRegistry.pendingAds.get(0).showInterstitial();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // enabled gates the show, so a load nobody asked for, such as the reload after a
        // dismissal, is kept for later instead of shown.
        if(util.adsParams.enabled) {
            util.adsParams.enabled = false;
            util.interstitial.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
