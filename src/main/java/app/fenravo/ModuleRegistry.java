/*
 * Holds ad and billing state shared across the app, filled once when the class is first
 * initialized. ModuleLoader.activity and channel must already be set by then, because the static
 * block runs only once.
 */
package app.fenravo;

import app.ads.AdsProvider;
import app.billing.BillingProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ModuleRegistry {

	public static AdsProvider defaultAd;
	public static AdsProvider currentAd;
	public static AdsProvider lastAd;

	// modules found by scanning their packages when this class is loaded
	public static Map<String, AdsProvider> adModules;
	public static BillingProvider billingModule;

	public static List<AdsProvider> pendingAds;

	static {
		adModules = ModuleLoader.loadAdModules();
		pendingAds = new ArrayList<AdsProvider>();

		billingModule = ModuleLoader.loadBillingModule();
	}

}
