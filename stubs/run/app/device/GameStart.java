package app.device;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.fenravo.ModuleLoader;
import app.game.GameActivity;

import com.easyndk.classes.AndroidNDKHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, playing the device and the game's native side: it launches GameActivity with the
 * device locale given as -Dlocale, prints the language that it saved, then takes native calls from
 * standard input, one a line ("method {json}"), and prints what is sent back to native, the
 * intents that the activity starts and the Android log, until the input ends.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Locale.setDefault(Locale.forLanguageTag(System.getProperty("locale", "en-US")));
		AndroidNDKHelper.nativeSide = (name, params) -> System.out.println("native <- " + name + " " + params);
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		System.out.println("language_key=" + ModuleLoader.getPreferences().getString("language_key", null));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] call = line.trim().split(" ", 2);
			try {
				AndroidNDKHelper.callFromNative(call[0], new JSONObject(call.length > 1 ? call[1] : "{}"));
			} catch (Exception e) {
				System.out.println("native call failed: " + e);
			}
			ShadowLooper.idleMainLooper();
			for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;) {
				System.out.println("intent " + intent.getAction() + " " + intent.getData());
			}
		}
	}
}
