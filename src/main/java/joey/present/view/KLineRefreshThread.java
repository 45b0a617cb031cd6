/*
 * Every 10,000 ms while view.running is true, starts a new mode-2 KLineLoadThread that replaces
 * view.loadThread and reports to view.handler, not to this thread's own handler field.
 */
package joey.present.view;

import android.os.Handler;
import android.util.Log;

final class KLineRefreshThread extends Thread {
	private long period = 10000;

	KLineRefreshThread(KLineView klineview, Handler handler) {
		this.view = klineview;
		this.handler = handler;
	}

	final KLineView view;
	Handler handler;

	@Override
	public final void run() {
		while (view.running) {
			try {
				// An interrupt only cuts the wait short; the loop still starts a reload and then
				// checks running again.
				sleep(period);
			} catch (InterruptedException ex) {
			}
			view.loadThread = new KLineLoadThread(view, view.handler);
			view.loadThread.mode = 2;
			view.loadThread.start();
			Log.i("temp", "KLine UDP更新");
		}
	}
}
