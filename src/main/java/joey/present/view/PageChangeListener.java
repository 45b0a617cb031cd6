/*
 * Pager listener that reacts only to page selection. It moves the focused dot from currentIndex to
 * the new index, shows that page's "title" from pagerData, and stores the index in currentPosition
 * and currentIndex. Pages 1 and 2 load their image on the first visit by starting an
 * ImageLoadThread, then clear pendingFirst or pendingSecond so repeat visits skip the load while
 * the flag stays false.
 */
package joey.present.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.Map;

import tj.goldforeigncurrency.R;

/**
 * ViewPager的监听器
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final NewsView newsView;

	PageChangeListener(NewsView newsView) {
		this.newsView = newsView;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {

		/** 选中某个页面时改变点的背景和标题 */
		newsView.currentPosition = index;
		((View) newsView.dots.get(newsView.currentIndex)).setBackgroundResource(R.drawable.dot_normal);
		((View) newsView.dots.get(index)).setBackgroundResource(R.drawable.dot_focused);
		newsView.titleView.setText((String) ((Map) newsView.pagerData.get(index)).get("title"));
		// currentIndex is updated only after the old dot is reset, because it names the dot to
		// unhighlight on the next selection.
		newsView.currentIndex = index;
		// Example: the first selection of page 1 with pendingFirst true starts one load and clears
		// the flag, so returning to page 1 starts nothing.
		if (index == 1 && newsView.pendingFirst) {
			new Thread(new ImageLoadThread(newsView, index)).start();
			newsView.pendingFirst = false;
		}
		if (index == 2 && newsView.pendingSecond) {
			new Thread(new ImageLoadThread(newsView, index)).start();
			newsView.pendingSecond = false;
		}
	}
}
