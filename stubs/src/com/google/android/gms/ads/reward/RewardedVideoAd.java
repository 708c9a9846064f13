package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/** A rewarded video. Loads report on the main looper; a watched video rewards one coin. */
public class RewardedVideoAd {

	private final Handler main = new Handler(Looper.getMainLooper());
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		main.post(() -> {
			if (adUnitId == null || adUnitId.isEmpty()) {
				listener.onRewardedVideoAdFailedToLoad(1);
			} else {
				loaded = true;
				listener.M();
			}
		});
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		// Plays no video; only the fixed reward fires, with no open or close events.
		listener.onRewarded(new RewardItem("coins", 1));
	}
}
