/*
 * Lists the top-level class names in the app's own dex file that contain packageName, logging each
 * entry it reads.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class ClassScanner {

	public static List<String> findClassNames(Context cxt, String packageName) {
		Log.d("sdk_log", "packageName: " + packageName);
		List<String> classNames = new ArrayList<>();
		try {
			String sourcePath = cxt.getPackageCodePath();
			@SuppressWarnings("deprecation")
			DexFile dexFile = new DexFile(sourcePath);
			Enumeration<String> classNameEnumeration = dexFile.entries();
			while (classNameEnumeration.hasMoreElements()) {
				String className = classNameEnumeration.nextElement();
				Log.d("sdk_log", "className: " + className);
				// This is a substring test, not a prefix test: app.ads also matches a class such
				// as com.app.ads.Foo.
				if (className.contains(packageName)) {
					// skip nested and anonymous classes
					if (-1 == className.indexOf("$")) {
						classNames.add(className);
					}
				}
			}
			dexFile.close();
		} catch (IOException e) {
			// On an IOException, the names gathered so far are returned, possibly an empty list.
			e.printStackTrace();
		}
		return classNames;
	}
}
