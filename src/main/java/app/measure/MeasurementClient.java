/*
 * Measurement service contract: a single initialize call taking a context handle, the starting
 * event and a task id.
 */
package app.measure;

import android.os.RemoteException;

import app.play.services.common.util.CertificateHandle;

/** The measurement service: it is initialised with the app's context and the starting event. */
public interface MeasurementClient {

	void initialize(CertificateHandle context, MeasurementEvent event, long taskId) throws RemoteException;
}
