/*
 * Background loader for NewsView that runs one of five jobs chosen by mode and reports the outcome
 * to a handler through a "total" int in the message data. Mode 0 runs initData and then loadNews
 * with an empty address. Modes 1 to 3 reload from view.url, and mode 4 refreshes from view.url.
 * Success sends 1, 3 or 4; a failure dismisses loadingDialog, stores an error text in errorText
 * and sends 2. run reads mode once, so setMode must be called before start(); any value outside
 * 0..4 makes the thread do nothing.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class NewsLoadThread extends Thread {
    final NewsView view;
    Handler handler;
    /**
     * Defaults to 0, the initialization job.
     */
    int mode;

    NewsLoadThread(NewsView newsview, Handler handler) {
        super();
        view = newsview;
        this.handler = handler;
    }

    public final void setMode(int m) {
        mode = m;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            try {
                view.initData();
                view.errorText = "";
                Message m = handler.obtainMessage();
                Bundle b = new Bundle();
                // Code 1 reports that initialization succeeded; loading continues below on this
                // thread, so a second message with 3 or 2 follows.
                b.putInt("total", 1);
                m.setData(b);
                handler.sendMessage(m);
            } catch (Exception e) {
                view.loadingDialog.dismiss();
                view.errorText = "\u65E0\u6CD5\u521D\u59CB\u5316\u7A0B\u5E8F\uFF01\u8BF7\u68C0\u67E5\u7F51\u7EDC\u95EE\u9898\uFF0C\u91CD\u542F\u7A0B\u5E8F";
                Message m = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putInt("total", 2);
                m.setData(b);
                handler.sendMessage(m);
                // Returning here skips loadNews, so a failed initialization sends only the code 2
                // message.
                return;
            }
            try {
                // The first load passes an empty address rather than view.url.
                view.loadNews("", false);
                view.loadingDialog.dismiss();
                Message m = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putInt("total", 3);
                m.setData(b);
                // errorText is cleared before sending, so the handler never sees a stale error
                // alongside code 3.
                view.errorText = "";
                handler.sendMessage(m);
            } catch (Exception e) {
                view.loadingDialog.dismiss();
                Message m = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putInt("total", 2);
                m.setData(b);
                view.errorText = "\u65E0\u6CD5\u53D6\u5F97\u6570\u636E\uFF01\u8BF7\u7A0D\u540E\u518D\u8BD5\u3002";
                handler.sendMessage(m);
            }
        } else
        if (mode == 1) {
            try {
                view.loadNews(view.url, false);
                view.loadingDialog.dismiss();
                Message m = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putInt("total", 3);
                m.setData(b);
                view.errorText = "";
                handler.sendMessage(m);
            } catch (Exception e) {
                view.loadingDialog.dismiss();
                Message m = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putInt("total", 2);
                m.setData(b);
                view.errorText = "\u65E0\u6CD5\u53D6\u5F97\u6570\u636E\uFF01\u8BF7\u7A0D\u540E\u518D\u8BD5\u3002";
                handler.sendMessage(m);
            }
        } else
        if (mode == 2) {
            try {
                view.loadNews(view.url, false);
                view.loadingDialog.dismiss();
                Message m = handler.obtainMessage();
                Bundle b = new Bundle();
                // Code 4 instead of 3 makes the handler re-show the category and show a toast, not
                // just hide progress.
                b.putInt("total", 4);
                m.setData(b);
                view.errorText = "";
                handler.sendMessage(m);
            } catch (Exception e) {
                view.loadingDialog.dismiss();
                Message m = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putInt("total", 2);
                m.setData(b);
                view.errorText = "\u65E0\u6CD5\u53D6\u5F97\u6570\u636E\uFF01\u8BF7\u7A0D\u540E\u518D\u8BD5\u3002";
                handler.sendMessage(m);
            }
        } else
        if (mode == 3) {
            try {
                // Mode 3 is the only load mode that passes true to loadNews.
                view.loadNews(view.url, true);
                view.loadingDialog.dismiss();
                Message m = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putInt("total", 3);
                m.setData(b);
                view.errorText = "";
                handler.sendMessage(m);
            } catch (Exception e) {
                view.loadingDialog.dismiss();
                Message m = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putInt("total", 2);
                m.setData(b);
                view.errorText = "\u65E0\u6CD5\u53D6\u5F97\u6570\u636E\uFF01\u8BF7\u7A0D\u540E\u518D\u8BD5\u3002";
                handler.sendMessage(m);
            }
        } else
        if (mode == 4) {
            try {
                // Category "0" refreshes with false; every other category, including null,
                // refreshes with true.
                if ("0".equals(view.category)) {
                    try {
                        // Failures inside refreshNews are caught and printed here, so mode 4 still
                        // clears errorText and sends code 3 even when the refresh failed.
                        view.refreshNews(view.url, false);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        view.refreshNews(view.url, true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Unlike the other modes, this success path does not dismiss loadingDialog.
                Message m = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putInt("total", 3);
                m.setData(b);
                view.errorText = "";
                handler.sendMessage(m);
            } catch (Exception e) {
                view.loadingDialog.dismiss();
                Message m = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putInt("total", 2);
                m.setData(b);
                view.errorText = "\u65E0\u6CD5\u53D6\u5F97\u6570\u636E\uFF01\u8BF7\u7A0D\u540E\u518D\u8BD5\u3002";
                handler.sendMessage(m);
            }
        }
    }
}
