/*
 * Certificate wrapper compared by raw bytes. A subclass supplies the bytes, the constructor checks
 * their length and caches their array hash, and equals matches another r first by its N() value
 * against that hash, then by its Z() handle unwrapped back to bytes.
 */
package app.cert;

import android.os.RemoteException;
import android.util.Log;

import app.play.services.common.util.CertificateHandle;
import app.play.services.common.util.CertificateUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class GoogleCertificate extends com.google.android.gms.common.internal.s {
	
	private int certHash;
	
	/**
	 * Requires a 25-byte array through j.a and fixes certHash from its contents, so getCertBytes
	 * must return the same bytes for equals and hashCode to agree.
	 */
	protected GoogleCertificate(byte[] certBytes) {
		com.google.android.gms.common.internal.j.a(certBytes.length == 25);
		certHash = Arrays.hashCode(certBytes);
	}
	
	/**
	 * ISO-8859-1 maps each char from 0 to 255 to one byte, and every Java platform must support
	 * it, so the AssertionError is not expected.
	 */
	protected static byte[] getIso88591Bytes(String s) {
		try {
			return s.getBytes("ISO-8859-1");
		} catch (UnsupportedEncodingException uee) {
			throw new AssertionError(uee);
		}
	}

	@Override
	public final int N() {
		return this.hashCode();
	}

	@Override
	public final CertificateHandle Z() {
		return CertificateUtils.wrap(getCertBytes());
	}
	
	abstract byte[] getCertBytes();

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof com.google.android.gms.common.internal.r)) return false;
		try {
			com.google.android.gms.common.internal.r other = (com.google.android.gms.common.internal.r)obj;
			// The hash check comes first, so a mismatch returns before Z() is called.
			if (other.N() != this.hashCode()) return false;
			CertificateHandle handle = other.Z();
			if (handle == null) return false;
			byte[] otherBytes = (byte[])CertificateUtils.unwrap(handle);
			return Arrays.equals(getCertBytes(), otherBytes);
		} catch (RemoteException re) {
			// A remote failure counts as not equal.
			Log.e("GoogleCertificates", "Failed to get Google certificates from remote", re);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return this.certHash;
	}

}
