/*
 * Checks how IAldaToService.Stub.asInterface chooses between the binder and a proxy, and that
 * proxy calls reach GameTuningService with the right values.
 */
package app.aldato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.enhance.gameservice.GameTuningService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IAldaToServiceTest {

	@Test
	public void asInterfaceGivesNullTheLocalInterfaceOrAProxy() {
		assertNull(IAldaToService.Stub.asInterface(null));
		GameTuningService local = new GameTuningService();
		// Attaching the interface under the descriptor is what lets asInterface hand back the
		// binder itself instead of a proxy.
		local.attachInterface(local, GameTuningService.DESCRIPTOR);
		assertSame(local, IAldaToService.Stub.asInterface(local));
		GameTuningService remote = new GameTuningService();
		// Without attachInterface the binder counts as remote: a new proxy wraps it, and asBinder
		// returns that same binder.
		IAldaToService proxy = IAldaToService.Stub.asInterface(remote);
		assertNotSame(remote, proxy);
		assertSame(remote, proxy.asBinder());
	}

	@Test
	public void proxyCallsReachTheServiceWithTheirCodeAndArgument() throws Exception {
		// Every call crosses the proxy's transaction path, so a wrong code or argument would show
		// up as a wrong previous value.
		IAldaToService service = IAldaToService.Stub.asInterface(new GameTuningService());
		assertEquals(0, service.setLevel(1));
		assertEquals(0, service.setProfile(2));
		assertEquals(0, service.setLimit(3));
		// each setter answers the value that it replaces
		assertEquals(1, service.setLevel(4));
		assertEquals(2, service.setProfile(5));
		assertEquals(3, service.setLimit(6));
		assertEquals(0, service.getStatus());
		assertEquals(0, service.setEnabled(true));
		assertEquals(1, service.getStatus());
		assertEquals(1, service.setEnabled(false));
	}
}
