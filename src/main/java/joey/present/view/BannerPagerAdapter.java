/*
 * ViewPager adapter over a given list of prebuilt page views. Each position's view is added to the
 * pager when it is instantiated and removed when it is destroyed. The view object itself serves as
 * the page key, which isViewFromObject checks by identity.
 */
package joey.present.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

final class BannerPagerAdapter extends PagerAdapter {
    private List pages;
    final NewsView_old activity;

    public BannerPagerAdapter(NewsView_old newsview_old, List list) {
        super();
        activity = newsview_old;
        pages = list;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero pages.
        if (pages != null)
            return pages.size();
        else
            return 0;
    }

    @Override
    public final Object instantiateItem(View view, int pos) {
        ((ViewPager) view).addView((View) pages.get(pos), 0);
        return pages.get(pos);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    // pages are recreated on every data change
    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final void destroyItem(View view, int pos, Object object) {
        ((ViewPager) view).removeView((View) pages.get(pos));
    }
}
