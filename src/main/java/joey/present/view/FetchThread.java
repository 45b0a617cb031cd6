/*
 * Background thread that downloads the activity's urlString and parses the stream with the
 * activity's parser into newsList. It then posts what=1 to the given handler so the main thread
 * can show the results.
 */
package joey.present.view;

import android.os.Handler;

import java.net.HttpURLConnection;
import java.net.URL;

final class FetchThread extends Thread {
    final NewsView_old activity;
    private final Handler handler;

    FetchThread(NewsView_old newsview_old, Handler handler) {
        super();
        activity = newsview_old;
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            activity.url = new URL(activity.urlString);
            HttpURLConnection httpurlconnection = (HttpURLConnection) activity.url.openConnection();
            httpurlconnection.setRequestMethod("GET");
            // newsList is replaced from this thread, so readers on the main thread should wait for
            // the what=1 message.
            activity.newsList = activity.parser.parse(activity.url.openStream());
            System.out.println("newlist.size()" + activity.newsList.size());
            handler.sendEmptyMessage(1);
        } catch (Exception exception) {
            System.out.println("\u5F02\u5E38");
            exception.printStackTrace();
        }
    }
}
