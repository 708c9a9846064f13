/*
 * Wraps any object in a Binder-backed CertificateHandle and returns it again; unwrap casts to the
 * private Wrapper, so only handles made by wrap can be unwrapped.
 */
package app.play.services.common.util;

import android.os.Binder;
import android.os.IBinder;

public final class CertificateUtils {

	private CertificateUtils() {
	}

	public static CertificateHandle wrap(Object obj) {
		return new Wrapper(obj);
	}

	public static Object unwrap(CertificateHandle handle) {
		return ((Wrapper) handle).obj;
	}

	private static final class Wrapper extends Binder implements CertificateHandle {
		final Object obj;

		Wrapper(Object obj) {
			this.obj = obj;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
