package com.google.android.gms.ads.reward;

/** M: the video loaded; I, e, E, J: opened, started, closed, left the application. */
public interface RewardedVideoAdListener {

	void I();

	void e();

	void E();

	void onRewarded(RewardItem rewardItem);

	void onRewardedVideoAdFailedToLoad(int errorCode);

	void M();

	void onRewardedVideoCompleted();

	void J();
}
