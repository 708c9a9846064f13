/*
 * Finds ad and billing implementations at runtime by scanning configured packages and calling each
 * matching class's static getInstance through reflection. The static fields are shared
 * configuration: activity, and for billing also channel, must be assigned before any loader or
 * getPreferences call, because ModuleRegistry runs both loaders once when it is first initialized.
 */
package app.fenravo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.ads.AdsProvider;
import app.billing.BillingProvider;
import app.locale.Language;
import app.locale.Platform;
import app.util.ClassScanner;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleLoader {
	
	public static Platform platform = Platform.Android;
	public static Language language = Language.English;

	public static String adsPackage = "com.game.fenravo.common.ads.impl";
	public static String billingPackage = "com.game.fenravo.common.billing.impl";
	public static Activity activity = null;
	public static String channel = null;

	public static Map<String, AdsProvider> loadAdModules() {
		Map<String, AdsProvider> map = new HashMap<String, AdsProvider>();

		try {
			List<String> modules = ClassScanner.findClassNames(activity, adsPackage);

			for (String module : modules) {
				String name = module.substring(module.lastIndexOf(".") + 1);
				// Lower-cases only the first letter of the simple name, so com.a.AdmobAds gives
				// the key admobAds; a later class with the same key replaces the earlier entry.
				String key = String.valueOf(name.charAt(0)).toLowerCase() + name.substring(1);

				Class<?> moduleClass = Class.forName(module);
				if (moduleClass != null && AdsProvider.class.isAssignableFrom(moduleClass)) {
					// obtain the module's singleton instance
					Method method = moduleClass.getMethod("getInstance");
					Log.i("gamekit_log", "method:" + method);
					// invoke(null) works because getInstance is static; a class without that
					// method throws, which ends the scan.
					AdsProvider ads = (AdsProvider) method.invoke(null);

					map.put(key, ads);
				}

				Log.i("gamekit_log", key + ":" + module);
			}

		} catch (Exception e) {
			// One failing class aborts the whole loop, so the map returned holds only the modules
			// registered before the failure.
			Log.e("gamekit_log", "message:", e);
		}

		return map;

	}

	public static BillingProvider loadBillingModule() {
		// With no channel set, no billing package is scanned.
		if (channel == null) {
			return null;
		}

		try {
			List<String> modules = ClassScanner.findClassNames(activity, billingPackage);

			for (String module : modules) {
				String name = module.substring(module.lastIndexOf(".") + 1);
				String key = String.valueOf(name.charAt(0)).toLowerCase() + name.substring(1);

				Class<?> moduleClass = Class.forName(module);
				if (moduleClass != null && BillingProvider.class.isAssignableFrom(moduleClass)) {
					// obtain the module's singleton instance
					Method method = moduleClass.getMethod("getInstance");
					Log.i("gamekit_log", "method:" + method);
					// Returns the first matching class in scan order; the classes after it are not
					// examined.
					return (BillingProvider) method.invoke(null);
				}

				Log.i("gamekit_log", key + ":" + module);
			}

		} catch (Exception e) {
			Log.e("gamekit_log", "message:", e);
		}

		return null;
	}

	public static SharedPreferences getPreferences() {
		// Reads activity directly, so it throws NullPointerException until activity has been set.
		return activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
	}

}
