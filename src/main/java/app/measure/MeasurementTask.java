/*
 * Task that connects an AppMeasurement owner to its measurement client and initializes it. run
 * resets the owner's listeners and keeps appId, origin and tag only when the owner accepts the
 * origin. It then connects, preferring the highest module version in dev mode or when an origin is
 * given, and sends a MeasurementEvent carrying the chosen version. A null client ends the run with
 * a warning, and a RemoteException is handed to AppMeasurement.logFailure.
 */
package app.measure;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.play.services.common.util.CertificateUtils;

import java.util.ArrayList;

final class MeasurementTask extends AppMeasurement.AppMeasurementBase {
	private final String appId;
	private final String origin;
	private final Context context;
	private final Bundle params;

	MeasurementTask(AppMeasurement owner, String appId, String origin, Context context, Bundle params) {
		// AppMeasurementBase is an inner class of AppMeasurement, so its super constructor needs
		// the enclosing owner instance.
		owner.super();
		this.owner = owner;
		this.appId = appId;
		this.origin = origin;
		this.context = context;
		this.params = params;
	}

	private final AppMeasurement owner;

	@Override
	public final void run() {
		try {
			this.owner.listeners = new ArrayList<>();

			String origin = null;
			String appId = null;
			String tag = null;
			// When the check fails, the event carries null for appId, origin and tag.
			if (AppMeasurement.isValidOrigin(this.owner, this.appId, this.origin)) {
				appId = this.appId;
				origin = this.origin;
				tag = this.owner.tag;
			}

			AppMeasurement.ensureInitialized(this.context);
			// True only when the check passed and appId itself is non-null.
			boolean hasOrigin = (appId != null);
			boolean preferHighest = AppMeasurement.devMode || hasOrigin;
			this.owner.client = this.owner.connectClient(this.context, preferHighest);

			// The listeners were already reset above, even when this early return skips
			// initialization.
			if (this.owner.client == null) {
				Log.w(this.owner.tag, "Failed to connect to measurement client.");
				return;
			}

			int localVersion = AppMeasurement.getLocalVersion(this.context);
			int remoteVersion = AppMeasurement.getRemoteVersion(this.context);
			// With preferHighest the higher version wins (local 5, remote 7 gives 7). Otherwise local
			// is used whenever it is positive, else remote.
			int moduleVersion = preferHighest ? Math.max(localVersion, remoteVersion) : (localVersion > 0 ? localVersion : remoteVersion);
			// Follows moduleVersion's choice. On a tie under preferHighest, isLocal is false.
			boolean isLocal = preferHighest ? (remoteVersion < localVersion) : (localVersion > 0);

			MeasurementEvent event = new MeasurementEvent(18102L, moduleVersion, isLocal, tag, appId, origin, params);
			this.owner.client.initialize(CertificateUtils.wrap(this.context), event, taskId);
		} catch (RemoteException e) {
			AppMeasurement.logFailure(this.owner, e, true, false);
		}
	}
}
