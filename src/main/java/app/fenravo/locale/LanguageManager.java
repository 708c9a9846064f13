/*
 * Works out the game language from the device's default locale and stores it both in
 * ModuleLoader.language and in shared preferences under language_key.
 */
package app.fenravo.locale;

import android.content.SharedPreferences;

import app.fenravo.ModuleLoader;
import app.locale.Language;

import java.util.Locale;

public class LanguageManager {
	
	private static LanguageManager instance;

	private LanguageManager() {

	}

	/**
	 * Creates the single instance lazily; synchronized so that two concurrent first calls cannot
	 * create two instances.
	 */
	public static synchronized LanguageManager getInstance() {
		if (instance == null) {
			instance = new LanguageManager();
		}
		return instance;
	}

	public void saveLanguage() {
		String lang = Locale.getDefault().getLanguage(); // en zh
		String country = Locale.getDefault().getCountry();
		
		if (lang.equalsIgnoreCase("zh")) { // zh
			// zh_CN simplified, zh_TW tw, zh_HK hk
			if (country.equalsIgnoreCase("tw") || country.equalsIgnoreCase("hk")) {
				ModuleLoader.language = Language.Chinese_Traditional;
			} else {
				ModuleLoader.language = Language.Chinese_Simplified;
			}
		} else if (lang.equalsIgnoreCase("ja")) {
			ModuleLoader.language = Language.Japanese;
		} else if (lang.equalsIgnoreCase("ko")) {
			ModuleLoader.language = Language.Korean;
		} else if (lang.equalsIgnoreCase("es")) {
			ModuleLoader.language = Language.Spanish;
		} else if (lang.equalsIgnoreCase("it")) {
			ModuleLoader.language = Language.Italian;
		} else if (lang.equalsIgnoreCase("th")) {
			ModuleLoader.language = Language.Thai;
		} else if (lang.equalsIgnoreCase("ru")) {
			ModuleLoader.language = Language.Russian;
		} else {
			// Any language not listed above, for example fr, falls back to English.
			ModuleLoader.language = Language.English;
		}

		// Needs ModuleLoader.activity to be set, since getPreferences reads it.
		SharedPreferences.Editor editor = ModuleLoader.getPreferences().edit();

		editor.putString("language_key", ModuleLoader.language.getLanguageTag());
		// commit writes to storage synchronously before returning.
		editor.commit();

	}
}
