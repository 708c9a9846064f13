/*
 * Implements AdsProvider on the Facebook Audience Network SDK, with one shared instance that
 * offers a banner and an interstitial. initAds stores the AdsConfig, adds the banner and sets
 * defaultAd when bannerId is set, and appends itself to pendingAds when interstitialId is set.
 * Banner visibility and interstitial requests are posted to AudienceHandler. AudienceAdListener
 * shares interstitial, failCount and adsParams, so it can retry, show, or drop this provider.
 */
package com.game.fenravo.common.ads.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import app.fenravo.ModuleLoader;
import app.fenravo.ModuleRegistry;
import app.ads.AdsProvider;

public class AudienceUtil implements AdsProvider {

    private static AudienceUtil audienceUtil;
    private AdView adView = null;
    InterstitialAd interstitial = null;
    private boolean bannerVisible = true;
    /**
     * The number of counted errors allowed before AudienceAdListener removes this provider from
     * pendingAds.
     */
    static int MAX_FAIL_COUNT = 3;
    int failCount = 0;
    /**
     * Null until initAds, so isTestAds, addBanner and interstitial handling all need initAds to
     * run first.
     */
    AdsConfig adsParams = null;
    private AudienceHandler adsHandler = new AudienceHandler();


    //单例
    public static synchronized AudienceUtil getInstance() {
        if (audienceUtil == null) {
            audienceUtil = new AudienceUtil();
        }
        return audienceUtil;
    }

    /**
     * The SDK is initialized here, so ModuleLoader.activity must be set before the first
     * getInstance.
     */
    private AudienceUtil() {
        AudienceNetworkAds.initialize(ModuleLoader.activity);
    }

    @Override
    public void initAds(AdsConfig config) {

        adsParams = config;

        // Test mode only sets the SDK debug flag here; unit ids are used as given.
        if (isTestAds()) {
            AdSettings.setDebugBuild(true);
        }


        if (config.bannerId != null && !"".equals(config.bannerId)) {
            addBanner();
            ModuleRegistry.defaultAd = this;
        }
        if (config.interstitialId != null && !"".equals(config.interstitialId)) {
            // Appended at the end, so a provider inserted at index 0 is tried before this one.
            ModuleRegistry.pendingAds.add(this);
        }

        if (adsParams.enabled) {
            showInterstitial();
        }


    }

    public void addBanner() {

        // Each call adds a new AdView to the activity, and adView keeps only the latest one, which
        // is the only one dispose destroys.
        adView = new AdView(ModuleLoader.activity, adsParams.bannerId, AdSize.BANNER_HEIGHT_50);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        adView.loadAd();

        if (!bannerVisible) {
            adView.setVisibility(View.GONE);
        }

        params.gravity = adsParams.position;
        ModuleLoader.activity.addContentView(adView, params);
    }

    /**
     * The handler creates this when interstitial is still null; later loads reuse the same object.
     */
    public void addInterstitial() {
        interstitial = new InterstitialAd(ModuleLoader.activity, adsParams.interstitialId);
        interstitial.setAdListener(new AudienceAdListener(this));
        interstitial.loadAd();
    }

    @Override
    public void setBannerVisible(boolean visible) {
        // Posted so the view change happens on the handler's thread, whatever thread calls this.
        Message m = new Message();
        Bundle b = new Bundle();
        b.putString("type", "banner");
        b.putBoolean("visible", visible);
        m.setData(b);
        adsHandler.sendMessage(m);
    }


    @Override
    public void showInterstitial() {
        Message m = new Message();
        Bundle b = new Bundle();
        b.putString("type", "interstitial");
        m.setData(b);
        adsHandler.sendMessage(m);
    }

    @Override
    public void showVideoAds(AdsCallback callback, Object params) {

    }


    public boolean isTestAds() {
        return adsParams.videoId != null && !"".equals(adsParams.videoId);
    }

    /**
     * Null checks cover a banner or interstitial that was never created; the singleton itself
     * stays in place.
     */
    public void dispose() {
        if (adView != null) {
            adView.destroy();
        }
        if (interstitial != null) {
            interstitial.destroy();
        }
    }

    /**
     * Bound to the Looper of the thread that first called getInstance, because the field
     * initializer runs inside the private constructor.
     */
    class AudienceHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b = msg.getData();
            String type = b.getString("type");
            boolean visible = b.getBoolean("visible");
            if (type.equals("banner")){
                // Kept for a banner that addBanner adds later.
                bannerVisible = visible;
                if (adView == null){
                    return;
                }
                if (visible){
                    adView.setVisibility(View.VISIBLE);
                }else{
                    adView.setVisibility(View.GONE);
                }
            }else{
                // A request sets enabled so onAdLoaded shows the ad once. Later requests show a
                // loaded ad or reload.
                if (interstitial == null) {
                    adsParams.enabled = true;
                    addInterstitial();
                } else if (interstitial.isAdLoaded()) {
                    // Showing an already loaded ad leaves enabled untouched, so onAdLoaded will
                    // not show a later load by itself.
                    interstitial.show();
                } else {
                    adsParams.enabled = true;
                    interstitial.loadAd();
                }
            }
        }
    }
}
