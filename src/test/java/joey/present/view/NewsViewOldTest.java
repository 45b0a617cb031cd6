/*
 * Exercises the older news screen against the server StandIn starts: banner and list on open,
 * category buttons that reload or switch to the plain list, pull-to-reload, and the alert on a
 * failed load. open waits until the items, the banner views and the first banner image have
 * arrived, so every test begins with loaded data. list, tap and category read the screen's lists,
 * the intent a row click recorded, and the tab bar's buttons by index.
 */
package joey.present.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tj.goldforeigncurrency.R;

@RunWith(RobolectricTestRunner.class)
public class NewsViewOldTest {
	/**
	 * Row and banner links are this prefix followed by the item id.
	 */
	static final String PREFIX = "http://news.example/interface/news.jsp?id=";
	NewsView_old view;

	@Before
	public void open() throws Exception {
		StandIn.start();
		view = Robolectric.buildActivity(NewsView_old.class).setup().get();
		// Images load in the background, so waiting on the lists alone could leave the first
		// banner empty.
		StandIn.waitFor(() -> view.newsItems != null && view.imageViews != null
				&& ((ImageView) view.imageViews.get(0)).getDrawable() != null);
	}

	ListView list(int id) {
		return (ListView) view.findViewById(id);
	}

	Intent tap(ListView list, int position) {
		list.performItemClick(null, position, 0);
		return shadowOf(view).getNextStartedActivity();
	}

	Button category(int i) {
		return (Button) ((ViewGroup) view.findViewById(R.id.oldTabs)).getChildAt(i);
	}

	@Test
	public void opensOnBannerAndList() throws Exception {
		assertEquals(5, list(R.id.oldList).getCount());
		assertTrue(!view.progressDialog.isShowing());
		assertEquals("金价升至两周高位，美元回落", ((TextView) view.findViewById(R.id.oldBannerTitle)).getText());
		view.viewPager.setCurrentItem(1);
		// The second banner's image is awaited before it is clicked.
		StandIn.waitFor(() -> ((ImageView) view.imageViews.get(1)).getDrawable() != null);
		((View) view.imageViews.get(1)).performClick();
		assertEquals(PREFIX + "9102", shadowOf(view).getNextStartedActivity().getStringExtra("link"));
		view.findViewById(R.id.oldBack).performClick();
		assertTrue(view.isFinishing());
	}

	@Test
	public void categorySwitchAndRowLinks() throws Exception {
		category(1).performClick();
		// The progress dialog shows at once on the click and hides after the category data
		// arrives.
		assertTrue(view.progressDialog.isShowing());
		StandIn.waitFor(() -> !view.progressDialog.isShowing());
		assertEquals(3, list(R.id.oldList).getCount());
		assertEquals(PREFIX + "111", tap(list(R.id.oldList), 1).getStringExtra("link"));
		// Category 3 swaps the ranked list for the plain list and hides the first.
		category(3).performClick();
		StandIn.waitFor(() -> list(R.id.oldPlainList).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list(R.id.oldList).getVisibility());
		Intent daren = tap(list(R.id.oldPlainList), 0);
		assertEquals("http://zb.sharing-site.example/interface/daren.jsp?id=198", daren.getStringExtra("link"));
		assertEquals("cydr", daren.getStringExtra("content"));
	}

	@Test
	public void pullReloads() throws Exception {
		ListView list = list(R.id.oldList);
		// A down at y 10 and an up at y 300, 290 pixels lower with no move between them, counts as
		// a pull. The toast confirms the reload, and the row count stays 5.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 300, 0));
		StandIn.waitFor(() -> "数据已更新!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(5, list.getCount());
	}

	@Test
	public void failedLoadShowsTheAlert() throws Exception {
		// With the renamed button, the click asks for a category the server doesn't know, which
		// drives the failure path.
		category(2).setText("没有的栏目");
		category(2).performClick();
		StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("无法取得数据！请稍后再试。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The progress dialog must be dismissed on failure, not left under the alert.
		assertTrue(!view.progressDialog.isShowing());
	}
}
