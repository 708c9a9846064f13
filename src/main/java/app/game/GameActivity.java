/*
 * Game activity that registers itself with AndroidNDKHelper and turns incoming JSON requests into
 * calls on the ad and billing modules held in ModuleRegistry, sending results back as named
 * messages. onCreate must run first: it fills ModuleLoader's activity, channel and platform and
 * initializes billing. Every module call is skipped when its registry slot is null, and the
 * handlers wrapped in try print failures instead of throwing them.
 */
package app.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import app.ads.AdsProvider;
import app.fenravo.ModuleLoader;
import app.fenravo.ModuleRegistry;
import app.fenravo.locale.LanguageManager;
import app.locale.Platform;

import com.easyndk.classes.AndroidNDKHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class GameActivity extends Cocos2dxActivity{
	//data
	private int fullAdsIndex = 0;
	
	/********购买******/
	
	static public String CONSUME_GOODS = "coins";
	/**
	 * Reads skuId and billingType; a missing key throws JSONException, which is printed, and no
	 * purchase is made.
	 */
	public void billingGoods(final JSONObject prms) {
		try {
			Log.i("sdk_log", "billingGoods:prms="+prms);
			String skuId = prms.getString("skuId");
			String type = prms.getString("billingType");// 商品类型
			
			if (ModuleRegistry.billingModule != null) {
				ModuleRegistry.billingModule.purchase(skuId, type);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the token as the billingGoodsCallback message, e.g. token abc gives {"token":"abc"}.
	 */
	public void billingGoodsCallback(String token){
		
        Map<String , Object> map = new HashMap<String , Object>();
        map.put("token", token);
        JSONObject params = new JSONObject(map);
        System.out.println("------billingGoodsCallback" + params);
        AndroidNDKHelper.SendMessageWithParameters("billingGoodsCallback", params);
    }
	
	/********END******/
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);

        // A non-root instance, such as a second launch into an existing task, stops after
        // super.onCreate and sets up no modules or receiver.
        if ( !isTaskRoot() ) {
            return;
        }
        // Android 9 (P) is where the display-cutout mode field first exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
        	Window window = getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			// SHORT_EDGES lets the window draw into the cutout area along the short screen edges.
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			window.setAttributes(lp);
        }
        
        // These must be set before billing is initialized, since initialize receives
        // ModuleLoader.channel.
        ModuleLoader.activity= this;
		ModuleLoader.channel = getString(R.string.channel);
		ModuleLoader.platform = Platform.Cocos2dx;
		
		LanguageManager.getInstance().saveLanguage();
		
		AndroidNDKHelper.SetNDKReciever(this);
		
		if (ModuleRegistry.billingModule != null) {
			ModuleRegistry.billingModule.initialize(ModuleLoader.channel,new BillingRequestAdapter(this));
		}
    }
	
	/**
	 * Each key names a module of ModuleRegistry.adModules, its value an object with AdsConfig's
	 * fields under their own names. A key with no module is skipped.
	 */
	public void initAds(final JSONObject prms){
		try {
			Log.i("sdk_log", "initAds:prms="+prms);
			Iterator<String> keys = prms.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				AdsProvider ads = ModuleRegistry.adModules.get(key);
				if (ads == null) {
					continue;
				}
				JSONObject prm = prms.getJSONObject(key);
				AdsProvider.AdsConfig config = new AdsProvider.AdsConfig();
				// Copies each public AdsConfig field whose name is a key in prm, e.g.
				// {"bannerId":"b1","enabled":true} sets those two and leaves position and the rest
				// at their defaults. Field.set takes the raw JSON value, so a value that does not
				// fit its field, such as a string for position, throws, and the outer catch then
				// abandons the remaining keys.
				for (Field field : AdsProvider.AdsConfig.class.getFields()) {
					if (prm.has(field.getName())) {
						field.set(config, prm.get(field.getName()));
					}
				}
				ads.initAds(config);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void openURL(final JSONObject prms){
		try {
			String url = prms.getString("url");
			// The special value comment_url is replaced by this app's store page.
			if("comment_url".equalsIgnoreCase(url)) {
				url = "http://market.android.com/details?id=" + this.getPackageName();
			}
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(url));
			// If no app handles the URL, startActivity throws and the catch prints it.
			this.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public void setBannerVisible(final JSONObject prms){
		try {
			Log.i("sdk_log", "setBannerVisible:prms="+prms);
			
			// The two keys are independent: myBannerAds drives currentAd and bannerAds drives
			// defaultAd, and either, both or neither may be present; if reading the first throws,
			// the second is not applied.
			if (prms.has("myBannerAds")) {
				boolean visible = prms.getBoolean("myBannerAds");
				if (ModuleRegistry.currentAd != null) {
					ModuleRegistry.currentAd.setBannerVisible(visible);
				}
			}
			
			if (prms.has("bannerAds")) {
				boolean visible = prms.getBoolean("bannerAds");
				if (ModuleRegistry.defaultAd != null) {
					ModuleRegistry.defaultAd.setBannerVisible(visible);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void showComment(final JSONObject prms){
		try {
			String url = "http://market.android.com/details?id=" + this.getPackageName();
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(url));
			this.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void showFullScreen(final JSONObject prms){
		Log.i("sdk_log", "showFullScreen:fullAdsIndex="+fullAdsIndex);
		// Interstitials rotate round-robin: with three pending ads, calls 1 to 4 show ads 0, 1, 2,
		// 0.
		if (ModuleRegistry.pendingAds != null && ModuleRegistry.pendingAds.size() > 0) {
			
			ModuleRegistry.pendingAds.get(fullAdsIndex % ModuleRegistry.pendingAds.size()).showInterstitial();
			
			fullAdsIndex++;
			// Resetting on reaching MAX_VALUE keeps the index from overflowing to a negative
			// value, which would make the modulo negative.
			if (fullAdsIndex >= Integer.MAX_VALUE) {
				fullAdsIndex = 0;
			}
		}
	}
	public void showVideoAds(final JSONObject prms){
		Log.i("sdk_log", "------showVideoAds"+prms);
		if (ModuleRegistry.lastAd != null) {
			// Each call makes a new adapter, and the result reaches the native side as
			// videoAdsCallback.
			ModuleRegistry.lastAd.showVideoAds(new AdsCallbackAdapter(this),null);
		}
	}
}
