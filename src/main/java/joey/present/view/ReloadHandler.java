/*
 * Handler that, for any message, rebuilds the banner with initBanner and then starts a background
 * download of banner slot 0's image.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;

final class ReloadHandler extends Handler {
    final NewsView_old activity;

    ReloadHandler(NewsView_old newsview_old) {
        super();
        activity = newsview_old;
    }

    @Override
    public final void handleMessage(Message msg) {
        activity.initBanner();
        (new Thread(new ImageLoadTask(activity, 0))).start();
    }
}
