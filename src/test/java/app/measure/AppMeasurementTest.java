/*
 * Runs AppMeasurement.start against MeasurementModule, whose static service and versions each test
 * sets, and checks the event the service receives: the version chosen by origin validity, which
 * fields are carried, and the logging when there is no service or it fails.
 */
package app.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.play.services.common.util.CertificateHandle;
import app.play.services.common.util.CertificateUtils;

import com.google.android.gms.measurement.MeasurementModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppMeasurementTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final Bundle params = new Bundle();
	private final MeasurementModule service = new MeasurementModule();

	/**
	 * These fields are static and shared by every test, so each run installs this test's service
	 * and the versions 5 local, 7 remote.
	 */
	@Before
	public void device() {
		MeasurementModule.service = service;
		MeasurementModule.localVersion = 5;
		MeasurementModule.remoteVersion = 7;
	}

	@After
	public void reset() {
		MeasurementModule.service = new MeasurementModule();
	}

	private AppMeasurement start(String appId, String origin) throws InterruptedException {
		AppMeasurement measurement = new AppMeasurement("measure");
		// join waits for the task thread, so the service holds the event before anything is
		// asserted.
		measurement.start(appId, origin, context, params).join();
		return measurement;
	}

	@Test
	public void aValidOriginTakesTheHigherVersion() throws Exception {
		// Both appId and origin are non-empty, so the event keeps them and takes the remote
		// version 7 over local 5, with isLocal false.
		AppMeasurement measurement = start("1:app:android", "auto");
		MeasurementEvent event = service.event;
		assertEquals(18102L, event.sdkVersion);
		assertEquals(7, event.moduleVersion);
		assertFalse(event.isLocal);
		assertEquals("measure", event.tag);
		assertEquals("1:app:android", event.appId);
		assertEquals("auto", event.origin);
		assertSame(params, event.params);
		// The service gets the context wrapped by CertificateUtils; unwrapping must give back the
		// very same object.
		assertSame(context, CertificateUtils.unwrap(service.context));
		assertSame(service, measurement.client);
		assertTrue(measurement.listeners.isEmpty());
	}

	@Test
	public void anInvalidOriginTakesTheLocalVersion() throws Exception {
		// An empty origin is invalid: the local version 5 is expected, and appId, origin and tag
		// are all left null.
		start("1:app:android", "");
		MeasurementEvent event = service.event;
		assertEquals(5, event.moduleVersion);
		assertTrue(event.isLocal);
		assertNull(event.appId);
		assertNull(event.origin);
		assertNull(event.tag);
		// With local version 0, even an invalid call (null appId) gets the remote version 7, so a
		// zero local version falls back to the remote one.
		MeasurementModule.localVersion = 0;
		start(null, "auto");
		assertEquals(7, service.event.moduleVersion);
		assertFalse(service.event.isLocal);
	}

	@Test
	public void withoutAClientOrOnItsFailureNoEventIsSent() throws Exception {
		// Without a service, client stays null and a warning is logged under the instance's tag.
		MeasurementModule.service = null;
		assertNull(start("1:app:android", "auto").client);
		assertEquals(Log.WARN, ShadowLog.getLogsForTag("measure").get(0).type);
		MeasurementModule.service = new MeasurementModule() {
			@Override
			public void initialize(CertificateHandle context, MeasurementEvent event, long taskId) throws RemoteException {
				throw new RemoteException("service died");
			}
		};
		start("1:app:android", "auto");
		// Index 1, since the warning from the first start is entry 0; the RemoteException must
		// arrive as the logged throwable.
		ShadowLog.LogItem failure = ShadowLog.getLogsForTag("measure").get(1);
		assertEquals(Log.ERROR, failure.type);
		assertTrue(failure.throwable instanceof RemoteException);
	}
}
