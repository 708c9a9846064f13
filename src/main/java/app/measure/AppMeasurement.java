/*
 * Starts measurement on a new thread and supplies helpers around it: an origin check, a one-time
 * debuggable check, and lookups of the service and of the local and remote module versions, read
 * from MeasurementModule's static fields at each call. The constructor sets only the tag; client
 * and listeners start unset.
 */
package app.measure;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.measurement.MeasurementModule;

import java.util.List;

/**
 * Starts measurement: a MeasurementTask connects the measurement service and initialises it with
 * the starting event.
 */
public class AppMeasurement {

	/** Set once, from the app's debuggable flag, by ensureInitialized. */
	static boolean devMode;
	private static boolean initialized;

	final String tag;
	List<Object> listeners;
	MeasurementClient client;
	/**
	 * Pre-incremented by each AppMeasurementBase of this instance, so ids run 1, 2, 3 in
	 * construction order.
	 */
	private long tasks;

	public AppMeasurement(String tag) {
		this.tag = tag;
	}

	/** Runs a MeasurementTask off the caller's thread, and returns that thread. */
	public Thread start(String appId, String origin, Context context, Bundle params) {
		Thread thread = new Thread(new MeasurementTask(this, appId, origin, context, params));
		thread.start();
		return thread;
	}

	/**
	 * TextUtils.isEmpty counts null as empty, so ("id", "") and (null, "auto") both give false.
	 */
	static boolean isValidOrigin(AppMeasurement owner, String appId, String origin) {
		return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(origin);
	}

	/**
	 * Synchronized so two threads cannot both see initialized false; devMode keeps the
	 * FLAG_DEBUGGABLE bit of the first context, and later contexts change nothing.
	 */
	static synchronized void ensureInitialized(Context context) {
		if (!initialized) {
			initialized = true;
			devMode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		}
	}

	/** The measurement service, or null where the device has none. */
	MeasurementClient connectClient(Context context, boolean preferHighest) {
		return MeasurementModule.service;
	}

	/** The version of the measurement module that the app bundles. */
	static int getLocalVersion(Context context) {
		return MeasurementModule.localVersion;
	}

	/** The version of the measurement module that the device has installed. */
	static int getRemoteVersion(Context context) {
		return MeasurementModule.remoteVersion;
	}

	/**
	 * With rethrow set, e is wrapped in an IllegalStateException, so the caller stops here; with
	 * log and rethrow both false nothing happens.
	 */
	static void logFailure(AppMeasurement owner, Exception e, boolean log, boolean rethrow) {
		if (log) {
			Log.e(owner.tag, "Failed to initialize measurement", e);
		}
		if (rethrow) {
			throw new IllegalStateException(e);
		}
	}

	abstract class AppMeasurementBase implements Runnable {
		final long taskId = ++tasks;
	}
}
