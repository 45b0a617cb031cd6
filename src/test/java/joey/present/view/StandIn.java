/*
 * Holds the helpers the tests share. start brings up the HTTP server once per JVM and routes the
 * app's HTTP through it as a proxy. whileUnreachable swaps in a port that was bound and released.
 * waitFor pumps the main looper while background threads finish.
 */
package joey.present.view;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubs.StubServer;

/** Starts the stand-in server once and points the app's HTTP at it; waits on background work. */
final class StandIn {
	/**
	 * Zero until the first start. A nonzero value means the server is running, so later calls do
	 * nothing.
	 */
	private static int port;

	static synchronized void start() throws Exception {
		if (port == 0) {
			// Port 0 lets the system pick a free port, which is read back from the server's
			// address.
			port = StubServer.start(0).getAddress().getPort();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(port));
		}
	}

	interface Job {
		void run() throws Exception;
	}

	/** Runs job with the app's HTTP pointed at a port where nothing answers. */
	static void whileUnreachable(Job job) throws Exception {
		String port = System.getProperty("http.proxyPort");
		// Binding port 0 and closing the socket at once yields a port where nothing listens, so
		// connections there are refused.
		try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			job.run();
		} finally {
			// Restored in finally, so even a failing job leaves the proxy pointing back at the
			// server for later tests.
			System.setProperty("http.proxyPort", port);
		}
	}

	/** Runs the main looper until done holds, for at most ten seconds of real time. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Each pass runs what background threads have posted to the main looper before the
			// condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// The deadline is checked only after a failed check, so a condition that is met always
			// returns. The 20 ms sleep gives background threads time to post.
			Thread.sleep(20);
		}
	}
}
