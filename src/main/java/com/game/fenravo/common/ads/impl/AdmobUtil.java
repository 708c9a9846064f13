/*
 * Implements AdsProvider on the Google Mobile Ads SDK, with one shared instance that serves a
 * banner, an interstitial and rewarded video from the AdsConfig passed to initAds. initAds
 * registers the instance in ModuleRegistry according to which unit ids are set, and puts it first
 * in pendingAds. Banner visibility and interstitial requests are posted to AdmobHandler, so the
 * views are touched on the handler's thread. The enabled flag in adsParams is shared with
 * AdmobAdListener and marks a request that is still waiting for an ad.
 */
package com.game.fenravo.common.ads.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import app.fenravo.ModuleLoader;
import app.fenravo.ModuleRegistry;
import app.ads.AdsProvider;

public class AdmobUtil implements AdsProvider {

    private static AdmobUtil admobUtil;
    private AdView adView;
    /**
     * The handler stores this value, so a banner hidden before addBanner runs starts out GONE.
     */
    private boolean bannerVisible = true;
    /**
     * Starts as an empty config, so isTestAds and the handler can run before initAds. initAds
     * replaces it with the caller's object, so writes to enabled land in that object.
     */
    public AdsConfig adsParams = new AdsConfig();
    InterstitialAd interstitial = null;
    RewardedVideoAd rewardedVideoAd = null;
    private AdmobHandler adsHandler = new AdmobHandler();


    //单例
    public static synchronized AdmobUtil getInstance() {
        if (admobUtil == null) {
            admobUtil = new AdmobUtil();
        }
        return admobUtil;
    }

    private AdmobUtil() {
    }

    @Override
    public void initAds(AdsConfig config) {
        adsParams = config;

        //admob初始化
        MobileAds.b(ModuleLoader.activity);
        if (config.rewardId != null && !"".equals(config.rewardId)) {
            ModuleRegistry.lastAd = this;
        }
        if (config.bannerId != null && !"".equals(config.bannerId)) {
            addBanner();
            ModuleRegistry.defaultAd = this;
        }
        if (config.interstitialId != null && !"".equals(config.interstitialId)) {
            // Inserting at index 0 puts this provider ahead of those appended with add, such as
            // AudienceUtil, so its showInterstitial is reached first through pendingAds.
            ModuleRegistry.pendingAds.add(0,this);
        }

        // When the config arrives with enabled true, an interstitial is requested at once through
        // the handler.
        if (adsParams.enabled) {
            showInterstitial();
        }


    }

    /**
     * Each call makes a new AdView and adds it to the activity, and adView keeps only the newest
     * one. In test mode the fixed unit id replaces bannerId.
     */
    public void addBanner() {

        adView = new AdView(ModuleLoader.activity);
        if (isTestAds()) {
            adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        } else {
            adView.setAdUnitId(adsParams.bannerId);
        }

        adView.setAdSize(AdSize.a);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AdRequest.Builder builder;
        if (isTestAds()) {
            builder = new AdRequest.Builder();
            builder.b(adsParams.videoId);
        } else {
            builder = new AdRequest.Builder();
        }
        AdRequest adRequest = builder.a();
        adView.loadAd(adRequest);

        if (!bannerVisible) {
            adView.setVisibility(View.GONE);
        }

        // position is used as FrameLayout gravity, so it takes Gravity constants.
        params.gravity = adsParams.position;
        ModuleLoader.activity.addContentView(adView, params);
    }

    /**
     * The handler calls this while interstitial is still null. After that, AdmobAdListener reloads
     * the ad through the shared interstitial field.
     */
    public void addInterstitial() {
        interstitial = new InterstitialAd(ModuleLoader.activity);
        if (isTestAds()) {
            interstitial.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        } else {
            interstitial.setAdUnitId(adsParams.interstitialId);
        }

        interstitial.setAdListener(new AdmobAdListener(this));

        AdRequest.Builder builder;
        if (isTestAds()) {
            builder = new AdRequest.Builder();
            builder.b(adsParams.videoId);
        } else {
            builder = new AdRequest.Builder();
        }
        AdRequest adRequest = builder.a();
        interstitial.loadAd(adRequest);
    }

    @Override
    public void setBannerVisible(boolean visible) {
        // The message is posted rather than changing the view here, so callers on any thread reach
        // adView only on the handler's thread.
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

        // Each call replaces rewardedVideoAd and gives it a listener that holds this call's
        // callback; params is not read. Test mode uses the fixed unit id and passes videoId to b,
        // and otherwise rewardId is used.
        rewardedVideoAd = MobileAds.a(ModuleLoader.activity);
        rewardedVideoAd.setRewardedVideoAdListener(new AdmobRewardListener(this,callback));
        AdRequest adRequest = null;
        if (isTestAds()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.b(adsParams.videoId);
            adRequest = builder.a();
            rewardedVideoAd.loadAd("ca-app-pub-3940256099942544/5224354917", adRequest);
        } else {
            adRequest = new AdRequest.Builder().a();
            rewardedVideoAd.loadAd(adsParams.rewardId, adRequest);
        }
    }


    /**
     * A non-empty videoId turns on test mode, which means fixed unit ids and videoId passed to
     * each request builder's b.
     */
    public boolean isTestAds() {
        return adsParams.videoId != null && !"".equals(adsParams.videoId);
    }


    /**
     * Only the static reference is dropped. The banner view stays in the activity, and the next
     * getInstance builds a new object with its own handler.
     */
    public void dispose() {
        admobUtil = null;
    }


    /**
     * Created by the field initializer, so it runs on the Looper of the thread that first called
     * getInstance. Every message whose type is not "banner" is treated as an interstitial request.
     */
    class AdmobHandler extends Handler {

        public AdmobHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b = msg.getData();
            String type = b.getString("type");
            // Interstitial messages carry no visible key, so this reads false for them; only the
            // banner branch uses it.
            boolean visible = b.getBoolean("visible");
            // Banner messages are kept for a banner that addBanner adds later.
            if (type.equals("banner")) {
                bannerVisible = visible;
                if (adView == null) {
                    return;
                }
                if (visible) {
                    adView.setVisibility(View.VISIBLE);
                } else {
                    adView.setVisibility(View.GONE);
                }
            } else {
                // A request sets enabled so the ad shows once loaded. Later requests show a loaded
                // ad or start a new load.
                if (interstitial == null) {
                    adsParams.enabled = true;
                    addInterstitial();
                } else if (interstitial.b()) {
                    // When b() is true, c() runs directly and enabled is left unchanged.
                    interstitial.c();
                } else {
                    adsParams.enabled = true;
                    AdRequest.Builder builder;
                    if (isTestAds()) {
                        builder = new AdRequest.Builder();
                        builder.b(adsParams.videoId);
                    } else {
                        builder = new AdRequest.Builder();
                    }
                    AdRequest adRequest = builder.a();
                    interstitial.loadAd(adRequest);
                }
            }
        }
    }
}
