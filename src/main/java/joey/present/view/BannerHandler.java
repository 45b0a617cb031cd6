/*
 * Main-thread handler that shows a freshly downloaded banner image. The message's what value picks
 * banner slot 0, 1 or 2. The shared bannerBitmap is put into that slot's ImageView, and that
 * bannerList entry's "title" value becomes the caption. It expects the slot index that
 * ImageLoadTask posts right after writing bannerBitmap, so the bitmap must still belong to that
 * slot when the message runs.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.util.Map;

final class BannerHandler extends Handler {
    final NewsView_old activity;

    BannerHandler(NewsView_old newsview_old) {
        super();
        activity = newsview_old;
    }

    @Override
    public final void handleMessage(Message msg) {
        System.out.println("viewPager.getChildCount()" + activity.viewPager.getChildCount());
        // Any what value other than 0, 1 or 2 changes nothing on screen.
        switch (msg.what) {
            case 0:
                ((ImageView) activity.imageViews.get(0)).setImageBitmap(activity.bannerBitmap);
                activity.titleView.setText((String) ((Map)activity.bannerList.get(0)).get("title"));
                break;
            case 1:
                ((ImageView) activity.imageViews.get(1)).setImageBitmap(activity.bannerBitmap);
                activity.titleView.setText((String) ((Map)activity.bannerList.get(1)).get("title"));
                break;
            case 2:
                ((ImageView) activity.imageViews.get(2)).setImageBitmap(activity.bannerBitmap);
                activity.titleView.setText((String) ((Map)activity.bannerList.get(2)).get("title"));
                break;
        }
        super.handleMessage(msg);
    }
}
