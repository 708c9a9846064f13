/*
 * Tests of the AdMob and Audience ad modules driven as the native game drives them: calls go
 * through AndroidNDKHelper.callFromNative, the main looper is idled, and results are read from the
 * content frame's children, the "shown" lines of the ads_stub log, ModuleRegistry and messages
 * sent to native. launch fetches both modules from ModuleRegistry.adModules and resets the pending
 * list, the default and last ad, both interstitials and the audience fail count.
 */
package com.game.fenravo.common.ads.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.fenravo.ModuleRegistry;
import app.game.GameActivity;

import com.easyndk.classes.AndroidNDKHelper;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * The none entry names no module and should be ignored; position 49 is Gravity.TOP (48) |
	 * CENTER_HORIZONTAL (1), the gravity asserted for the AdMob banner, while the audience entry,
	 * with no position, gets CENTER | BOTTOM.
	 */
	private static final String BOTH = "{\"admobUtil\":{\"bannerId\":\"ban\",\"interstitialId\":\"int\",\"rewardId\":\"rew\",\"position\":49},"
			+ "\"audienceUtil\":{\"bannerId\":\"fb-ban\",\"interstitialId\":\"fb-int\"},\"none\":{}}";

	private GameActivity activity;
	private AdmobUtil admob;
	private AudienceUtil audience;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// the registry and the modules live on from one test to the next
		ModuleRegistry.pendingAds.clear();
		ModuleRegistry.defaultAd = ModuleRegistry.lastAd = null;
		admob = (AdmobUtil) ModuleRegistry.adModules.get("admobUtil");
		audience = (AudienceUtil) ModuleRegistry.adModules.get("audienceUtil");
		admob.interstitial = null;
		audience.interstitial = null;
		audience.failCount = 0;
	}

	@After
	public void noErrors() {
		// InterstitialAd.error is static, so a forced error must be cleared or the next test's
		// loads would fail too.
		InterstitialAd.error = null;
	}

	private void nativeCall(String method, String params) throws Exception {
		AndroidNDKHelper.callFromNative(method, new JSONObject(params));
		// Posted work runs only when the looper is idled, so views and logs are checked after it.
		ShadowLooper.idleMainLooper();
	}

	private List<String> shown() {
		return ShadowLog.getLogsForTag("ads_stub").stream().map(log -> log.msg).filter(msg -> msg.contains("shown"))
				.collect(Collectors.toList());
	}

	private List<View> banners() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		List<View> views = new ArrayList<>();
		for (int i = 0; i < content.getChildCount(); i++) {
			views.add(content.getChildAt(i));
		}
		return views;
	}

	@Test
	public void initAdsConfiguresEachNamedModule() throws Exception {
		nativeCall("initAds", BOTH);
		List<View> banners = banners();
		assertEquals(2, banners.size());
		assertTrue(banners.get(0) instanceof com.google.android.gms.ads.AdView);
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banners.get(0).getLayoutParams()).gravity);
		assertTrue(banners.get(1) instanceof com.facebook.ads.AdView);
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banners.get(1).getLayoutParams()).gravity);
		// Pending order follows the config and sets who is asked first for a full-screen ad, admob
		// in the turn test.
		assertEquals(List.of(admob, audience), ModuleRegistry.pendingAds);
		// Audience is the default ad, which is why setBannerVisible in the next test moves the
		// second banner, the audience one.
		assertSame(audience, ModuleRegistry.defaultAd);
		assertSame(admob, ModuleRegistry.lastAd);
		assertTrue(shown().isEmpty());
	}

	@Test
	public void enabledConfigShowsOneInterstitialOnceLoaded() throws Exception {
		// With enabled true, an interstitial is shown as soon as it loads, without any
		// showFullScreen call.
		nativeCall("initAds", "{\"admobUtil\":{\"interstitialId\":\"int\",\"enabled\":true}}");
		assertEquals(List.of("admob interstitial shown: int"), shown());
		// reloaded after closing, and not shown again
		assertTrue(admob.interstitial.b());
		assertFalse(admob.adsParams.enabled);
	}

	@Test
	public void setBannerVisibleDrivesTheDefaultBanner() throws Exception {
		nativeCall("initAds", BOTH);
		View banner = banners().get(1);
		nativeCall("setBannerVisible", "{\"bannerAds\":false}");
		assertEquals(View.GONE, banner.getVisibility());
		// myBannerAds is not the key read, so the banner stays hidden; only bannerAds changes it.
		nativeCall("setBannerVisible", "{\"myBannerAds\":true}");
		assertEquals(View.GONE, banner.getVisibility());
		nativeCall("setBannerVisible", "{\"bannerAds\":true}");
		assertEquals(View.VISIBLE, banner.getVisibility());
		// hidden while it has no banner: the banner added next starts hidden
		ReflectionHelpers.setField(audience, "adView", null);
		audience.setBannerVisible(false);
		ShadowLooper.idleMainLooper();
		nativeCall("initAds", BOTH);
		// The second initAds adds two more banners, so the new audience banner is the fourth
		// child, index 3.
		assertEquals(View.GONE, banners().get(3).getVisibility());
		nativeCall("setBannerVisible", "{\"bannerAds\":true}");
		assertEquals(View.VISIBLE, banners().get(3).getVisibility());
	}

	@Test
	public void showFullScreenAsksTheProvidersInTurn() throws Exception {
		nativeCall("initAds", BOTH);
		for (int i = 0; i < 3; i++) {
			// Each call is idled before the next, so every provider is ready again when its turn
			// comes: admob, audience, admob.
			nativeCall("showFullScreen", "{}");
		}
		assertEquals(List.of("admob interstitial shown: int", "audience interstitial shown: fb-int",
				"admob interstitial shown: int"), shown());
		// the third request comes while the audience ad is still reloading, and is shown once loaded
		for (int i = 0; i < 3; i++) {
			// Not idled between calls, so all three requests are queued before any posted work
			// runs.
			AndroidNDKHelper.callFromNative("showFullScreen", new JSONObject());
		}
		ShadowLooper.idleMainLooper();
		// 6 = 3 earlier + 3 now, so none of the queued requests was lost.
		assertEquals(6, shown().size());
		assertEquals("audience interstitial shown: fb-int", shown().get(5));
	}

	@Test
	public void showVideoAdsSendsTheRewardToNative() throws Exception {
		List<String> names = new ArrayList<>();
		List<JSONObject> sent = new ArrayList<>();
		AndroidNDKHelper.nativeSide = (name, params) -> {
			names.add(name);
			sent.add(params);
		};
		nativeCall("showVideoAds", "{}");
		assertTrue(sent.isEmpty());
		nativeCall("initAds", BOTH);
		nativeCall("showVideoAds", "{}");
		assertEquals(List.of("videoAdsCallback"), names);
		assertEquals("coins", sent.get(0).get("type"));
		assertEquals("1", sent.get(0).get("amount"));
	}

	@Test
	public void audienceErrorsDropTheProviderAndAskTheNext() throws Exception {
		nativeCall("initAds", BOTH);
		// Moving admob to the end puts audience first, so its errors decide who is asked next.
		ModuleRegistry.pendingAds.remove(admob);
		ModuleRegistry.pendingAds.add(admob);
		// retried up to the limit, then dropped
		InterstitialAd.error = new AdError(2001, "internal");
		audience.showInterstitial();
		ShadowLooper.idleMainLooper();
		assertEquals(AudienceUtil.MAX_FAIL_COUNT, audience.failCount);
		assertEquals(List.of(admob), ModuleRegistry.pendingAds);
		assertEquals(List.of("admob interstitial shown: int"), shown());
		// no fill drops it at once
		ModuleRegistry.pendingAds.add(0, audience);
		audience.failCount = 0;
		// No fill removes audience without counting, so failCount stays 0 and admob shows the
		// second ad.
		InterstitialAd.error = new AdError(AdError.NO_FILL_ERROR_CODE, "no fill");
		audience.showInterstitial();
		ShadowLooper.idleMainLooper();
		assertEquals(0, audience.failCount);
		assertEquals(List.of(admob), ModuleRegistry.pendingAds);
		assertEquals(2, shown().size());
		// a reload after closing that fails, with nothing requested, asks no one
		InterstitialAd.error = null;
		ModuleRegistry.pendingAds.add(0, audience);
		// Audience is first again and loads cleanly, so this is the third shown ad; closing it
		// starts a reload.
		audience.showInterstitial();
		ShadowLooper.idleMainLooper();
		InterstitialAd.error = new AdError(2001, "internal");
		// This shows the audience ad already loaded; its reload after closing meets the error, and
		// with no request pending no provider is asked, so the count stays at 4.
		audience.showInterstitial();
		ShadowLooper.idleMainLooper();
		assertEquals(4, shown().size());
		assertEquals("audience interstitial shown: fb-int", shown().get(3));
	}

	@Test
	public void disposeReleasesTheProviders() throws Exception {
		nativeCall("initAds", BOTH);
		// Two calls show admob then audience, leaving audience with a loaded interstitial for
		// dispose to release.
		nativeCall("showFullScreen", "{}");
		nativeCall("showFullScreen", "{}");
		assertTrue(audience.interstitial.isAdLoaded());
		audience.dispose();
		assertFalse(audience.interstitial.isAdLoaded());
		assertTrue(((com.facebook.ads.AdView) banners().get(1)).getText().length() == 0);
		// Audience keeps its singleton and its pending entry after dispose, whereas disposing
		// admob makes getInstance give a new object.
		assertSame(audience, AudienceUtil.getInstance());
		assertTrue(ModuleRegistry.pendingAds.contains(audience));
		admob.dispose();
		assertNotSame(admob, AdmobUtil.getInstance());
	}
}
