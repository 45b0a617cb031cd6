/*
 * Drives the news screen, opened with started set to news, against the server StandIn starts: the
 * banner pager, the top and plain lists, tab switching and colours, pull-to-reload, the
 * empty-reload case and the failure alert, plus the detail and web screens its links open. Each
 * test starts after open has waited for the adapter, the banner views and the first banner image.
 * row renders a row through the adapter itself, so text is checked without list layout. tap
 * returns the link extra of the activity a row click started.
 */
package joey.present.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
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

import tj.goldforeigncurrency.R;

@RunWith(RobolectricTestRunner.class)
public class NewsViewTest {
	/**
	 * Top-news and banner links are this prefix followed by the item id.
	 */
	static final String FX = "http://tool.fx678.com/mob/source/news.asp?id=";
	NewsView view;

	@Before
	public void open() throws Exception {
		StandIn.start();
		view = Robolectric.buildActivity(NewsView.class, new Intent().putExtra("started", "news")).setup().get();
		StandIn.waitFor(() -> view.adapter != null && view.imageViews != null
				&& ((ImageView) view.imageViews.get(0)).getDrawable() != null);
	}

	ListView list(int id) {
		return (ListView) view.findViewById(id);
	}

	/** Row position's headline and time, as its adapter draws them. */
	String row(ListView list, int position) {
		// A null convertView makes the adapter build a fresh row on each call.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.newsHead)).getText() + " " + ((TextView) row.findViewById(R.id.newsTime)).getText();
	}

	String tap(ListView list, int position) {
		list.performItemClick(null, position, 0);
		return shadowOf(view).getNextStartedActivity().getStringExtra("link");
	}

	Button tab(String label) {
		ViewGroup bar = (ViewGroup) view.findViewById(R.id.newsTabs);
		// Searches the tab bar by visible label with no bound. For a missing label, getChildAt
		// runs past the last child and returns null, and reading its text throws.
		for (int i = 0;; i++)
			if (label.equals(((Button) bar.getChildAt(i)).getText()))
				return (Button) bar.getChildAt(i);
	}

	@Test
	public void opensOnBannerAndTopNews() throws Exception {
		ListView top = list(R.id.newsList);
		assertEquals(View.VISIBLE, top.getVisibility());
		assertEquals(5, top.getAdapter().getCount());
		// Headline and time are joined with a space. Before a pull the time has no full date, and
		// pullReloadsTheTopNewsWithDates tells the reload apart by that.
		assertEquals("金价升至两周高位，美元回落 12-16 08:30", row(top, 1));
		assertEquals("金价升至两周高位，美元回落", ((TextView) view.findViewById(R.id.newsBannerTitle)).getText());
		// Moving the pager to page 2 changes the banner title and starts that page's image load.
		view.viewPager.setCurrentItem(2);
		StandIn.waitFor(() -> ((ImageView) view.imageViews.get(2)).getDrawable() != null);
		assertEquals("欧元区通胀数据好于预期", ((TextView) view.findViewById(R.id.newsBannerTitle)).getText());
		((View) view.imageViews.get(2)).performClick();
		assertEquals(FX + "9103", shadowOf(view).getNextStartedActivity().getStringExtra("link"));
		view.findViewById(R.id.newsBack).performClick();
		assertTrue(view.isFinishing());
	}

	@Test
	public void tabSwitchLoadsThatTabsList() throws Exception {
		Button rolling = tab("滚动播报");
		rolling.performClick();
		StandIn.waitFor(() -> list(R.id.newsPlainList).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list(R.id.newsList).getVisibility());
		assertEquals(2, list(R.id.newsPlainList).getCount());
		assertEquals("现货黄金短线拉升5美元 2026-12-16", row(list(R.id.newsPlainList), 0));
		// The selected tab's text turns white, and the previously selected top tab goes back to
		// black.
		assertEquals(Color.WHITE, rolling.getCurrentTextColor());
		assertEquals(Color.BLACK, tab("头条").getCurrentTextColor());
	}

	@Test
	public void rowTapsOpenTheirLinks() throws Exception {
		// Each tab builds its links its own way: top rows use the FX prefix, the expert tab a page
		// of its own, and the silver tab a news page shown back in the top list.
		assertEquals(FX + "101", tap(list(R.id.newsList), 1));
		tab("外汇达人").performClick();
		StandIn.waitFor(() -> list(R.id.newsPlainList).getVisibility() == View.VISIBLE);
		assertEquals("http://portal.example/interface/daren.jsp?id=191", tap(list(R.id.newsPlainList), 0));
		tab("白银晒单").performClick();
		StandIn.waitFor(() -> list(R.id.newsList).getVisibility() == View.VISIBLE);
		assertEquals("http://news.example/interface/news.jsp?id=197", tap(list(R.id.newsList), 1));
	}

	/** The page the screen's web view was told to load. */
	static String page(android.app.Activity screen) {
		// Takes the web view to be the content root's first child and returns the last URL its
		// shadow recorded as loaded.
		return shadowOf((android.webkit.WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
	}

	@Test
	public void detailAndWebScreensLoadTheirPages() {
		list(R.id.newsList).performItemClick(null, 2, 0);
		// The intent the row click recorded is passed straight to the detail screen, so the link
		// is checked from the list through to the page.
		assertEquals(FX + "102", page(Robolectric.buildActivity(InforDetailView.class, shadowOf(view).getNextStartedActivity()).setup().get()));
		assertEquals("http://company.example/ranking.html", page(Robolectric.buildActivity(WebView.class,
				new Intent().putExtra("started", "jfrankingwebview")).setup().get()));
		// With no started extra, the web screen loads its default page.
		assertEquals("http://company.example/", page(Robolectric.buildActivity(WebView.class).setup().get()));
	}

	@Test
	public void pullReloadsTheTopNewsWithDates() throws Exception {
		ListView top = list(R.id.newsList);
		// A full down, move and up gesture 290 pixels downward triggers the reload.
		top.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		top.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
		top.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 300, 0));
		// The reloaded rows end in a full date, which tells them apart from the first load's rows.
		StandIn.waitFor(() -> top.getAdapter().getCount() == 5 && row(top, 1).endsWith("2026-12-16"));
		// After the reload, position 0 renders as a plain TextView header, so items start at
		// position 1.
		assertEquals("下拉刷新", ((TextView) top.getAdapter().getView(0, null, top)).getText());
		assertEquals(FX + "101", tap(top, 1));
	}

	@Test
	public void reloadedTopListWithNoItemsShowsNoRows() throws Exception {
		// Both fields share one empty list, so the handler finds no items in either.
		view.newsData = view.newsItems = new java.util.ArrayList(); // as updateView leaves them after a pull
		// The message goes to the screen's own handler and runs when waitFor pumps the main
		// looper.
		view.handler.sendEmptyMessage(404);
		StandIn.waitFor(() -> view.newsMaps.isEmpty());
		// An empty reload must empty the row maps and the adapter yet keep the top list visible.
		assertEquals(0, view.adapter.getCount());
		assertEquals(View.VISIBLE, list(R.id.newsList).getVisibility());
	}

	@Test
	public void failedLoadShowsTheAlert() throws Exception {
		Button gold = tab("黄金");
		gold.setText("没有的栏目");
		gold.performClick();
		StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("无法取得数据！请稍后再试。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// loadingDialog must have been created and then dismissed by the failure path.
		assertNotNull(view.loadingDialog);
		assertTrue(!view.loadingDialog.isShowing());
	}
}
