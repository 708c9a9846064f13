package com.google.android.gms.common.internal;

/** Stand-in for Google Play services' argument checks (not served by any registry). */
public final class j {

	/** Rejects a false argument. */
	public static void a(boolean expression) {
		if (!expression) {
			throw new IllegalArgumentException();
		}
	}
}
