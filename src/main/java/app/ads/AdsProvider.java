/*
 * Contract for ad modules: configure once with initAds, then show interstitials, toggle the banner
 * or play video ads that report back through AdsCallback.
 */
package app.ads;

import android.view.Gravity;

public interface AdsProvider {
	
	/**
	 * The field names double as the JSON keys that GameActivity.initAds copies in by reflection,
	 * so renaming a field changes the key it expects.
	 */
	public class AdsConfig {
		public int position = Gravity.CENTER | Gravity.BOTTOM;
		public boolean enabled = false;
		
		public String interstitialId;
		public String bannerId;
		public String videoId;
		public String rewardId;
		
		public String appKey;
		
	}
	
	public interface AdsCallback{
		public void onResult(Object obj);
	}
	public void initAds(final AdsConfig config);
	
	public void showInterstitial();
	
	public void setBannerVisible(final boolean visible);
	
	public void showVideoAds(AdsCallback callback,Object param);
}
