/*
 * Background thread that reads the feed at NewsView.urlString and parses it with NewsView.parser
 * into newsList. It then sends message 1 to the given handler so the UI side can use the new list.
 */
package joey.present.view;

import android.os.Handler;

import java.net.HttpURLConnection;
import java.net.URL;

final class NewsFetchThread extends Thread {
	final NewsView newsView;
	private final Handler handler;

		NewsFetchThread(NewsView newsView, Handler handler) {
			this.newsView = newsView;
			this.handler = handler;
		}

		@Override
		public final void run() {
			try {
				URL url = new URL(newsView.urlString);
				HttpURLConnection conn=(HttpURLConnection)url.openConnection();  
				conn.setRequestMethod("GET"); 
				// If the fetch or the parse throws, no message is sent and newsList keeps its
				// previous value.
				newsView.newsList = newsView.parser.parse(url.openStream());
				System.out.println("newlist.size()" + newsView.newsList.size());
				// 通知界面新闻已获取
				handler.sendEmptyMessage(1);
			} catch (Exception e) {
				System.out.println("异常");
				e.printStackTrace();
			}

		}
}
