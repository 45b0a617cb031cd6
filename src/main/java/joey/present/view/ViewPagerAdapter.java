/*
 * Pager adapter over a list of page views. Each position's view is added to the ViewPager when it
 * is instantiated and removed when it is destroyed, and that same view object serves as the page
 * key.
 */
package joey.present.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

final class ViewPagerAdapter extends PagerAdapter {
	final NewsView newsView;
	private List views;

	public ViewPagerAdapter(NewsView newsView, List views) {
		this.newsView = newsView;
		this.views = views;
	}

	@Override
	public int getCount() {
		// A null list yields zero pages instead of an exception.
		if (views != null)
			return views.size();
		else
			return 0;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView((View) views.get(position), 0);
		// The view itself is returned as the key, which is what lets isViewFromObject use an
		// identity check.
		return views.get(position);

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The check is plain identity, which matches because instantiateItem returns the very view
		// it added.
		return view == object;
	}

	// 返回 POSITION_NONE，使页面在数据变化时重建
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(View container, int index, Object object) {
		((ViewPager) container).removeView((View) views.get(index));
	}
}
