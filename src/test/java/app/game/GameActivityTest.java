/*
 * Robolectric tests of GameActivity start-up and of the native calls it handles, made through
 * AndroidNDKHelper.callFromNative as the native game would, with results read from started
 * intents, preferences, ModuleRegistry and the store_stub log.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import app.fenravo.ModuleLoader;
import app.fenravo.ModuleRegistry;
import app.fenravo.locale.LanguageManager;
import app.locale.Platform;
import app.store.AppStore;

import com.easyndk.classes.AndroidNDKHelper;
import com.game.fenravo.common.billing.impl.StoreBilling;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * A fresh activity per test method, but the ModuleLoader and ModuleRegistry fields read here
	 * are static and outlive it.
	 */
	private final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

	@Test
	public void startSetsUpTheGameAndFindsTheModules() {
		assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
				activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
		assertSame(activity, ModuleLoader.activity);
		assertSame(Platform.Cocos2dx, ModuleLoader.platform);
		assertEquals("en", ModuleLoader.getPreferences().getString("language_key", null));
		// the scan meets the listener classes too, and skips them
		assertEquals(Set.of("admobUtil", "audienceUtil"), ModuleRegistry.adModules.keySet());
		// The billing module is the StoreBilling singleton, initialised on the googleplay channel:
		// the first store_stub log line is its connect call.
		assertSame(StoreBilling.getInstance(), ModuleRegistry.billingModule);
		assertEquals("connected, channel googleplay", ShadowLog.getLogsForTag("store_stub").get(0).msg);
	}

	@Test
	public void saveLanguageMapsTheDeviceLocale() {
		// Pairs of device locale tag and saved key: Taiwan and Hong Kong give zh-hk, other Chinese
		// zh-cn, listed languages their bare code, and an unlisted one such as de-DE falls back to
		// en.
		String[][] cases = { { "zh-TW", "zh-hk" }, { "zh-HK", "zh-hk" }, { "zh-CN", "zh-cn" }, { "zh", "zh-cn" },
				{ "ja-JP", "ja" }, { "ko", "ko" }, { "es-MX", "es" }, { "it", "it" }, { "th", "th" }, { "ru", "ru" },
				{ "de-DE", "en" } };
		for (String[] c : cases) {
			Locale.setDefault(Locale.forLanguageTag(c[0]));
			LanguageManager.getInstance().saveLanguage();
			assertEquals(c[0], c[1], ModuleLoader.getPreferences().getString("language_key", null));
		}
	}

	@Test
	public void openUrlAndShowCommentStartViewIntents() throws Exception {
		String store = "http://market.android.com/details?id=app.game";
		AndroidNDKHelper.callFromNative("openURL", new JSONObject("{\"url\":\"https://example.org/a\"}"));
		assertEquals("https://example.org/a", shadowOf(activity).getNextStartedActivity().getDataString());
		// The Comment_URL placeholder is expected to become the app's market page rather than be
		// opened as given.
		AndroidNDKHelper.callFromNative("openURL", new JSONObject("{\"url\":\"Comment_URL\"}"));
		assertEquals(store, shadowOf(activity).getNextStartedActivity().getDataString());
		AndroidNDKHelper.callFromNative("showComment", new JSONObject());
		assertEquals("android.intent.action.VIEW", shadowOf(activity).getNextStartedActivity().getAction());
		AndroidNDKHelper.callFromNative("openURL", new JSONObject());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void billingGoodsSendsThePurchaseTokenToNative() throws Exception {
		List<String> sent = new ArrayList<>();
		// Records each message sent to native as "name params" instead of discarding it.
		AndroidNDKHelper.nativeSide = (name, params) -> sent.add(name + " " + params);
		JSONObject goods = new JSONObject("{\"skuId\":\"coins_100\",\"billingType\":\"inapp\"}");
		AndroidNDKHelper.callFromNative("billingGoods", goods);
		// The store answers on the main looper, so idling delivers the answer; an unpaid purchase
		// sends nothing to native.
		ShadowLooper.idleMainLooper();
		assertTrue(sent.isEmpty());
		// paid is static, hence the finally that turns it off again for the other tests.
		AppStore.setPaid(true);
		try {
			AndroidNDKHelper.callFromNative("billingGoods", goods);
			ShadowLooper.idleMainLooper();
		} finally {
			AppStore.setPaid(false);
		}
		assertEquals(1, sent.size());
		// A paid token is type.skuId.order, for example inapp.coins_100.1 for the first paid
		// order; earlier purchases raise the number, hence the digit pattern.
		assertTrue(sent.get(0), sent.get(0).matches("billingGoodsCallback \\{\"token\":\"inapp\\.coins_100\\.\\d+\"\\}"));
	}
}
