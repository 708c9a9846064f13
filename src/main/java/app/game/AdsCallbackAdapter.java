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
			// The result must be a Map, or this cast throws ClassCastException. The Map is
			// forwarded to native code as videoAdsCallback.
			Map map=(Map)obj;
			JSONObject parm1 = new JSONObject(map);
			System.out.println("------showVideoAds.callback"+parm1);
			AndroidNDKHelper.SendMessageWithParameters("videoAdsCallback", parm1);
			
		}
	}
