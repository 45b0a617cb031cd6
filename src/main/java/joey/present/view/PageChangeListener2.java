/*
 * Page-change listener for the banner pager. On each selection it records the page, moves the
 * focused dot from the previously selected page to the new one, and shows that banner's title. It
 * also starts a one-time image download for pages 1 and 2.
 */
package joey.present.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.Map;

import tj.goldforeigncurrency.R;

final class PageChangeListener2 implements ViewPager.OnPageChangeListener {
    final NewsView_old activity;

    private PageChangeListener2(NewsView_old newsview_old) {
        super();
        activity = newsview_old;
    }

    /**
     * The byte argument is ignored; it only gives this constructor a signature distinct from the
     * private one.
     */
    PageChangeListener2(NewsView_old newsview_old, byte unused) {
        this(newsview_old);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int pixels) {
    }

    @Override
    public final void onPageSelected(int i) {
        // dotViews and bannerList must have an entry for every page index, since both are read by
        // i.
        activity.currentPage = i;
        ((View) activity.dotViews.get(activity.previousPage)).setBackgroundResource(R.drawable.dot_normal);
        ((View) activity.dotViews.get(i)).setBackgroundResource(R.drawable.dot_focused);
        activity.titleView.setText((String) ((Map) activity.bannerList.get(i)).get("title"));
        // previousPage is updated only after the old dot is reset; doing it earlier would reset
        // the new dot instead.
        activity.previousPage = i;
        // banner images for pages 1 and 2 are loaded once, on first display
        if (i == 1 && activity.page1Pending) {
            (new Thread(new ImageLoadTask(activity, i))).start();
            activity.page1Pending = false;
        }
        if (i == 2 && activity.page2Pending) {
            (new Thread(new ImageLoadTask(activity, i))).start();
            activity.page2Pending = false;
        }
    }
}
