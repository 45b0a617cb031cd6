/*
 * Checks the flash service against the push server on the price screen's port: a flash that
 * repeats must raise one toast only, binding returns the service, and destroy stops its loop and
 * closes its socket. The MainView screens' back buttons are checked here too.
 */
package joey.present.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import stubs.PushServer;
import tj.goldforeigncurrency.R;

@RunWith(RobolectricTestRunner.class)
public class NewsOnTopServiceTest {

	@Test
	public void flashShowsOnceAsToast() throws Exception {
		PushServer.start(PriceViewTTJ.PUSH_PORT);
		ServiceController<NewsOnTopService> controller = Robolectric.buildService(NewsOnTopService.class).create();
		NewsOnTopService service = controller.get();
		// Creating the service connects it, and the toast appears once the first flash is read.
		StandIn.waitFor(() -> ShadowToast.shownToastCount() == 1);
		assertEquals("美联储维持利率不变，金价短线拉升", ShadowToast.getTextOfLatestToast());
		// The server sends the same flash again once a second, among the price moves
		int missed = service.missedCount;
		// Waits until missedCount has dropped by 15 from its value after the first toast, so
		// repeats have surely arrived, then checks that they added no toast.
		StandIn.waitFor(() -> service.missedCount <= missed - 15);
		assertEquals(1, ShadowToast.shownToastCount());
		assertSame(service, ((NewsOnTopBinder) service.onBind(new Intent())).service);
		controller.destroy();
		assertFalse(service.running);
		assertTrue(service.socket.isClosed());
		// Heartbeat threads are found among all live threads, interrupted and each given two
		// seconds to exit, so none outlives the test.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof NewsOnTopHeartbeatThread) {
				thread.interrupt();
				thread.join(2000);
				assertFalse(thread.isAlive());
			}
	}

	@Test
	public void backButtonsCloseMainViews() {
		for (Class<? extends Activity> screen : new Class[] { MainView.class, MainView2.class }) {
			Activity view = Robolectric.buildActivity(screen).setup().get();
			view.findViewById(R.id.backbtn).performClick();
			assertTrue(view.isFinishing());
		}
	}
}
