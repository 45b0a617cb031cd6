/*
 * Shows a tabbed news screen with a three-item banner over the selected category's list. onCreate
 * wires the views and listeners, then starts two workers: a FetchThread with a ReloadHandler, and
 * a NewsThread in mode 1 that reports to handler. A spinner stays up until onInitialized or
 * hideProgress closes it. showNews reads its rows from loadThread.items, so it only makes sense
 * after that thread has filled them. initBanner takes the banner title from the first map that
 * NewsView.fillBanner adds to bannerList, so that list must not be empty.
 */
package joey.present.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import joey.present.model.NewsItem;
import joey.present.util.UserStore;
import joey.present.view.ui.RefreshListView;
import tj.goldforeigncurrency.R;

/**
 * The older news screen: a banner of the first three top news and the list of one category, on the
 * pull-to-refresh list; "炒银达人分享" goes on a plain list.
 */
public class NewsView_old extends Activity {
	/**
	 * Raw lists; newsItems is pointed at loadThread.items again on every showNews call rather than
	 * copied.
	 */
	List bannerList, dotViews, imageViews, newsItems, newsList;
	Bitmap bannerBitmap;
	Handler imageHandler, handler;
	TextView titleView;
	ViewPager viewPager;
	int currentPage, previousPage;
	boolean page1Pending = true, page2Pending = true;
	URL url;
	/**
	 * linkPrefix ends in "id=", so whatever is appended to it becomes that query parameter's
	 * value.
	 */
	String urlString = NewsView.TOP, linkPrefix = "http://news.example/interface/news.jsp?id=", category, errorMessage;
	UserStore parser = new UserStore();
	Button selectedButton;
	ProgressDialog progressDialog;
	NewsThread loadThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newsview_old);
		findViewById(R.id.oldBack).setOnClickListener(new BackClickListener(this));
		viewPager = (ViewPager) findViewById(R.id.oldPager);
		titleView = (TextView) findViewById(R.id.oldBannerTitle);
		// Arrays.asList returns a fixed-size list, so dots can be read or replaced but never added
		// or removed.
		dotViews = Arrays.asList(findViewById(R.id.oldDot1), findViewById(R.id.oldDot2), findViewById(R.id.oldDot3));
		ViewGroup tabs = (ViewGroup) findViewById(R.id.oldTabs);
		// Children 0 and 1 get TabClickListener and every later child gets TabSwitchListener; a
		// row of four tabs gives two of each.
		for (int i = 0; i < tabs.getChildCount(); i++)
			tabs.getChildAt(i).setOnClickListener(i < 2 ? new TabClickListener(this) : new TabSwitchListener(this));
		// The first tab starts as the selected one, and its label is the starting category passed
		// to showNews.
		selectedButton = (Button) tabs.getChildAt(0);
		category = (String) selectedButton.getText();
		((RefreshListView) findViewById(R.id.oldList)).setRefreshListener(new RefreshListenerImpl(this));
		handler = new MessageHandler(this);
		imageHandler = new BannerHandler(this);
		// This worker reports through its own ReloadHandler, separate from handler, which the
		// NewsThread below uses.
		new FetchThread(this, new ReloadHandler(this)).start();
		// The two trailing true flags make the spinner indeterminate and cancelable by the user.
		progressDialog = ProgressDialog.show(this, "请等待", "取得数据...", true, true);
		loadThread = new NewsThread(this, handler);
		// The mode must be set before start, because the thread reads it once it runs.
		loadThread.setMode(1);
		loadThread.start();
	}

	/** Builds the banner from the first three items of newsList: title, image (Img) and a tap that opens the item. */
	void initBanner() {
		// The listener order matches the banner items: index 0 opens the first item, index 2 the
		// third.
		View.OnClickListener[] taps = { new FirstItemClickListener(this), new SecondItemClickListener(this),
				new ThirdItemClickListener(this) };
		bannerList = new ArrayList();
		imageViews = new ArrayList();
		NewsView.fillBanner(this, newsList, taps, bannerList, imageViews);
		// The title label starts with the first banner item's title; PageChangeListener2 is handed
		// the pager from here on.
		titleView.setText((String) ((Map) bannerList.get(0)).get("title"));
		viewPager.setAdapter(new BannerPagerAdapter(this, imageViews));
		viewPager.setOnPageChangeListener(new PageChangeListener2(this, (byte) 0));
	}

	void onInitialized() {
		// Rows are drawn before the spinner closes, so the list is already filled when the dialog
		// disappears.
		showNews(category, false);
		hideProgress();
	}

	void showAlert(String title, String message) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton("确定", new DismissListener(this)).show();
	}

	void hideProgress() {
		// Besides closing the spinner, this puts the pull-to-refresh header back to its resting
		// text after a reload.
		progressDialog.dismiss();
		((RefreshListView) findViewById(R.id.oldList)).onRefreshComplete();
	}

	/**
	 * Shows the items just read (headline and time) for category: "炒银达人分享" on the plain list, any
	 * other on the pull-to-refresh list, whose header row ItemClickListener skips. more: both callers
	 * pass false; the rows are drawn anew.
	 */
	void showNews(String category, boolean more) {
		// Shares the loader's list, so a later load that replaces loadThread.items is only seen on
		// the next showNews call.
		newsItems = loadThread.items;
		List rows = new ArrayList();
		for (int i = 0; i < newsItems.size(); i++) {
			NewsItem item = (NewsItem) newsItems.get(i);
			Map map = new HashMap();
			map.put("newsTypeHead", item.getTitle());
			map.put("newsTypeTime", item.getTime());
			rows.add(map);
		}
		// Calling equals on the literal makes a null category count as not plain, so it uses the
		// refresh list.
		boolean plain = "炒银达人分享".equals(category);
		ListView list = (ListView) findViewById(plain ? R.id.oldPlainList : R.id.oldList);
		// Hides the other list so that only one of the two is ever visible.
		findViewById(plain ? R.id.oldList : R.id.oldPlainList).setVisibility(View.GONE);
		list.setAdapter(new SimpleNewsAdapter(this, this, rows));
		// The refresh list has a header at position 0, so its listener differs from the plain
		// list's, which has no header.
		list.setOnItemClickListener(plain ? new ListItemClickListener(this) : new ItemClickListener(this));
		list.setVisibility(View.VISIBLE);
	}
}
