/*
 * Loads one category list for NewsView_old on its own thread and reports the outcome to the
 * handler as an int under "total" in the message data. run reads the view's parser and category
 * and writes its errorMessage, so those must be set before start.
 */
package joey.present.view;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.net.URL;
import java.util.List;

/**
 * The older news screen's loader: reads the list of view.category into items, then reports under
 * "total": 1 for a category's list (mode 1), 4 for a reload (mode 4); on failure 3 and then 2 with
 * view.errorMessage.
 */
final class NewsThread extends Thread {
	final NewsView_old view;
	final Handler handler;
	int mode;
	List items;

	NewsThread(NewsView_old view, Handler handler) {
		this.view = view;
		this.handler = handler;
	}

	void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public void run() {
		try {
			// The category is URL-encoded after NewsView.LIST. The stream has no timeout, and
			// parse closes it.
			items = view.parser.parse(new URL(NewsView.LIST + Uri.encode(view.category)).openStream());
			// Every mode other than 4, including 0, reports 1.
			send(mode == 4 ? 4 : 1);
		} catch (Exception e) {
			e.printStackTrace();
			view.errorMessage = "无法取得数据！请稍后再试。";
			// A failure sends two messages, 3 first and then 2.
			send(3);
			send(2);
		}
	}

	private void send(int total) {
		Message m = handler.obtainMessage();
		Bundle b = new Bundle();
		b.putInt("total", total);
		m.setData(b);
		handler.sendMessage(m);
	}
}
