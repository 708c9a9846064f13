package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.play.services.common.util.CertificateHandle;

/** Stand-in for Google Play services' certificate binder interface (not served by any registry). */
public interface r extends IInterface {

	/** The certificate's hash. */
	int N() throws RemoteException;

	/** The certificate's bytes, as a handle. */
	CertificateHandle Z() throws RemoteException;
}
