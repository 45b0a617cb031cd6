/*
 * On any message, redraws the news through refreshNews and only then starts ImageLoadThread with
 * argument 0 on a new thread.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;

final class NewsRefreshHandler extends Handler {
	NewsRefreshHandler(NewsView view) {
		newsView = view;
	}

	final NewsView newsView;

	@Override
	public final void handleMessage(Message message) {
		newsView.refreshNews();
		new Thread(new ImageLoadThread(newsView,0)).start();
	}
}
