/*
 * Passes an ad module's video result to the native side: the result, expected to be a Map, becomes
 * a JSONObject sent as the videoAdsCallback message.
 */
package app.game;

import app.ads.AdsProvider;

import com.easyndk.classes.AndroidNDKHelper;

import java.util.Map;

import org.json.JSONObject;

class AdsCallbackAdapter implements AdsProvider.AdsCallback {

		final GameActivity activity;
		AdsCallbackAdapter(GameActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onResult(Object obj) {
			// A result that is not a Map throws ClassCastException here.
			Map map=(Map)obj;
			JSONObject params = new JSONObject(map);
			System.out.println("------showVideoAds.callback"+params);
			AndroidNDKHelper.SendMessageWithParameters("videoAdsCallback", params);
			
		}
	}
