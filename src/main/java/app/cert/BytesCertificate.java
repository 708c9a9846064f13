/*
 * Certificate backed by the given array, passed to GoogleCertificate and returned uncopied by
 * getCertBytes.
 */
package app.cert;

/** A certificate that holds its own bytes. */
public final class BytesCertificate extends GoogleCertificate {

	private final byte[] certBytes;

	public BytesCertificate(byte[] certBytes) {
		super(certBytes);
		this.certBytes = certBytes;
	}

	@Override
	byte[] getCertBytes() {
		return certBytes;
	}
}
