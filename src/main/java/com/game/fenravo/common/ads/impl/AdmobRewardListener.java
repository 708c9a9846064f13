/*
 * Bridges one rewarded-video request to its AdsCallback. A reward becomes a string map for the
 * callback, and M() shows the rewarded ad that the AdmobUtil holds when it is called.
 */
package com.game.fenravo.common.ads.impl;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import app.ads.AdsProvider;

import java.util.HashMap;
import java.util.Map;

class AdmobRewardListener implements RewardedVideoAdListener {
    final AdmobUtil util;
    final AdsProvider.AdsCallback callback;

    AdmobRewardListener(AdmobUtil util,AdsProvider.AdsCallback callback) {
        this.util = util;
        this.callback = callback;
    }

    @Override
    public void I() {

    }

    @Override
    public void e() {

    }

    @Override
    public void E() {

    }

    /**
     * Both values go in as strings: F() is concatenated with an empty string, so 5 becomes "5".
     * The callback gets one map for each onRewarded call.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Map data = new HashMap();
        data.put("type", rewardItem.getType());
        data.put("amount", rewardItem.F() + "");
        callback.onResult(data);
    }

    /**
     * Only the code is printed; the callback is not called on failure.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        System.out.println("------------onRewardedVideoAdFailedToLoad,i=" + errorCode);
    }

    /**
     * util.rewardedVideoAd is read when this runs, so if a later showVideoAds has replaced it, the
     * newer object is shown.
     */
    @Override
    public void M() {
        util.rewardedVideoAd.show();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void J() {

    }
}
