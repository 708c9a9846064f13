package app.device;

import android.os.Bundle;

import app.aldato.IAldaToService;
import app.cert.BytesCertificate;
import app.measure.AppMeasurement;
import app.measure.MeasurementEvent;
import app.play.services.common.util.CertificateUtils;

import com.enhance.gameservice.GameTuningService;
import com.google.android.gms.measurement.MeasurementModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example for the library calls that no activity reaches: the game-tuning service, a
 * certificate comparison and the start of measurement, each against its stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesExample {

	@Test
	public void run() throws Exception {
		IAldaToService tuning = IAldaToService.Stub.asInterface(new GameTuningService());
		System.out.println("setLevel(3) -> " + tuning.setLevel(3));
		System.out.println("setProfile(2) -> " + tuning.setProfile(2));
		System.out.println("setLimit(60) -> " + tuning.setLimit(60));
		System.out.println("setEnabled(true) -> " + tuning.setEnabled(true));
		System.out.println("getStatus() -> " + tuning.getStatus());

		byte[] bytes = "certificate-of-25-bytes!!".getBytes("ISO-8859-1");
		byte[] other = "another-cert-of-25-bytes!".getBytes("ISO-8859-1");
		System.out.println("same bytes equal: " + new BytesCertificate(bytes).equals(new BytesCertificate(bytes.clone())));
		System.out.println("other bytes equal: " + new BytesCertificate(bytes).equals(new BytesCertificate(other)));

		MeasurementModule.localVersion = 5;
		MeasurementModule.remoteVersion = 7;
		Bundle params = new Bundle();
		params.putString("level", "1");
		new AppMeasurement("example").start("1:app:android", "auto", RuntimeEnvironment.getApplication(), params).join();
		MeasurementEvent event = MeasurementModule.service.event;
		System.out.println("measurement event: sdk " + event.sdkVersion + ", module " + event.moduleVersion + ", local "
				+ event.isLocal + ", tag " + event.tag + ", appId " + event.appId + ", origin " + event.origin + ", params "
				+ event.params + ", context " + CertificateUtils.unwrap(MeasurementModule.service.context));
	}
}
