package app.play.services.common.util;

import android.os.IInterface;

/** An object handed across a binder interface; CertificateUtils wraps and unwraps it. */
public interface CertificateHandle extends IInterface {
}
