package joey.present.view;

import android.os.Handler;

/** Skeleton: the older news screen's loader; issue 5 fills it in. */
final class NewsThread extends Thread {
	final NewsView_old view;
	final Handler handler;
	int mode;

	NewsThread(NewsView_old view, Handler handler) {
		this.view = view;
		this.handler = handler;
	}

	void setMode(int mode) {
		this.mode = mode;
	}
}
