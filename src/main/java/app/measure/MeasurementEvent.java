/*
 * Values the measurement service is initialised with, set once by the package-private constructor;
 * the fields are final, but params is the caller's own Bundle and can still change.
 */
package app.measure;

import android.os.Bundle;

/** What the measurement service is initialised with. */
public final class MeasurementEvent {
	public final long sdkVersion;
	public final int moduleVersion;
	public final boolean isLocal;
	public final String tag;
	public final String appId;
	public final String origin;
	public final Bundle params;

	MeasurementEvent(long sdkVersion, int moduleVersion, boolean isLocal, String tag, String appId, String origin, Bundle params) {
		this.sdkVersion = sdkVersion;
		this.moduleVersion = moduleVersion;
		this.isLocal = isLocal;
		this.tag = tag;
		this.appId = appId;
		this.origin = origin;
		this.params = params;
	}
}
