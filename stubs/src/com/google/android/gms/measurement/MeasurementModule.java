package com.google.android.gms.measurement;

import android.os.RemoteException;

import app.measure.MeasurementClient;
import app.measure.MeasurementEvent;
import app.play.services.common.util.CertificateHandle;

/**
 * Stand-in for the measurement module of Google Play services on a device, which no registry
 * serves: the module versions that the app bundles (local) and the device has (remote), and the
 * measurement service, which keeps what it is initialised with. A device without it has service
 * null.
 */
public class MeasurementModule implements MeasurementClient {

	public static int localVersion;
	public static int remoteVersion;
	public static MeasurementModule service = new MeasurementModule();

	public CertificateHandle context;
	public MeasurementEvent event;

	@Override
	public void initialize(CertificateHandle context, MeasurementEvent event, long taskId) throws RemoteException {
		// Only stores its arguments; measurement never starts.
		this.context = context;
		this.event = event;
	}
}
