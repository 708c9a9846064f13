/*
 * Tests certificate equality: BytesCertificate instances should compare by content, and against a
 * remote certificate the hash is compared first, the bytes are fetched through its handle only
 * when hashes match, and any failure gives false instead of throwing.
 */
package app.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;

import android.os.RemoteException;

import app.play.services.common.util.CertificateHandle;
import app.play.services.common.util.CertificateUtils;

import com.google.android.gms.common.internal.s;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleCertificateTest {

	/**
	 * 25 bytes, like the other array used below; a 24-byte array is expected to be rejected.
	 */
	private static final byte[] BYTES = "certificate-of-25-bytes!!".getBytes();

	/** A remote certificate with the given hash, whose handle comes from the given source. */
	private static s remote(int hash, java.util.concurrent.Callable<CertificateHandle> handle) {
		// N answers the chosen hash and Z the source's handle; RemoteException passes through,
		// other checked exceptions become AssertionError, and fail() inside the source, being an
		// Error, propagates as is.
		return new s() {
			@Override
			public int N() {
				return hash;
			}

			@Override
			public CertificateHandle Z() throws RemoteException {
				try {
					return handle.call();
				} catch (RemoteException e) {
					throw e;
				} catch (Exception e) {
					throw new AssertionError(e);
				}
			}
		};
	}

	@Test
	public void certificatesAreEqualWhenTheirBytesAre() {
		BytesCertificate cert = new BytesCertificate(BYTES);
		// A clone has equal content but is a distinct array, so equality and hashCode must follow
		// the bytes.
		assertEquals(cert, new BytesCertificate(BYTES.clone()));
		assertEquals(cert.hashCode(), new BytesCertificate(BYTES.clone()).hashCode());
		assertNotEquals(cert, new BytesCertificate("another-cert-of-25-bytes!".getBytes()));
		assertThrows(IllegalArgumentException.class, () -> new BytesCertificate(new byte[24]));
		// same hash, other bytes
		assertNotEquals(cert, remote(cert.hashCode(), () -> CertificateUtils.wrap(new byte[25])));
	}

	@Test
	public void failedChecksGiveFalse() {
		BytesCertificate cert = new BytesCertificate(BYTES);
		// The hashes differ by one, so inequality must be decided before Z is called; the source
		// fails the test if reached.
		assertFalse(cert.equals(remote(cert.hashCode() + 1, () -> {
			fail("bytes fetched despite another hash");
			return null;
		})));
		// A null handle and a RemoteException from Z must both yield false.
		assertFalse(cert.equals(remote(cert.hashCode(), () -> null)));
		assertFalse(cert.equals(remote(cert.hashCode(), () -> {
			throw new RemoteException("gone");
		})));
		assertFalse(cert.equals(null));
	}
}
