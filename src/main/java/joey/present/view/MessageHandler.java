/*
 * Main-thread handler that reads the "total" int from each message's data and acts on it. Code 1
 * finishes initialization, 2 shows an alert with errorMessage, and 3 hides the progress display.
 * Code 4 re-shows the current category's news, hides progress and shows a toast.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class MessageHandler extends Handler {
    final NewsView_old activity;

    MessageHandler(NewsView_old newsview_old) {
        super();
        activity = newsview_old;
    }

    @Override
    public final void handleMessage(Message msg) {
        int total = msg.getData().getInt("total");
        if (total == 1)
            activity.onInitialized();
        // An empty errorMessage suppresses the alert entirely.
        if (total == 2 && !"".equals(activity.errorMessage))
            activity.showAlert("\u5f02\u5e38", activity.errorMessage);
        if (total == 3)
            activity.hideProgress();
        if (total == 4) {
            // Hiding progress and the toast still happen if showNews throws.
            try {
                activity.showNews(activity.category, false);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            activity.hideProgress();
            Toast.makeText(activity.getApplicationContext(), "\u6570\u636E\u5DF2\u66F4\u65B0!", 2000).show();
        }
    }
}
