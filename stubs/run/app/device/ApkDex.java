package app.device;

import dalvik.system.DexFile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's reading of the APK's dex, as a Robolectric shadow of DexFile: the
 * classes it lists are the app's compiled classes, in name order.
 */
@Implements(DexFile.class)
public class ApkDex {

	@Implementation
	protected static String[] getClassNameList(Object cookie) {
		// Ignores cookie: unlike DexFile, which lists the opened dex's classes, this lists
		// target/classes.
		Path classes = Paths.get("target", "classes");
		try (Stream<Path> files = Files.walk(classes)) {
			return files.map(file -> classes.relativize(file).toString()).filter(name -> name.endsWith(".class"))
					.map(name -> name.substring(0, name.length() - 6).replace(java.io.File.separatorChar, '.'))
					.sorted().toArray(String[]::new);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
