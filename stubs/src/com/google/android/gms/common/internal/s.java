package com.google.android.gms.common.internal;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for Google Play services' certificate binder (not served by any registry). */
public abstract class s extends Binder implements r {

	@Override
	public IBinder asBinder() {
		return this;
	}
}
