/*
 * Drives the news screen. onCreate wires the twelve tab buttons, starts NewsFetchThread and a
 * NewsLoadThread in mode 0, and shows the loading dialog. Each tab or update method goes through
 * open and loadNewsList, which record the list view, row listener, url and category and then start
 * a new NewsLoadThread. loadNews reads a list into newsItems, and updateView turns it into row
 * maps on whichever list open chose last. While the top news (category "0") are shown, newsList
 * keeps them so that refreshNews can build the three-page banner.
 */
package joey.present.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import joey.present.model.NewsItem;
import joey.present.util.ApiService;
import joey.present.util.UserStore;
import joey.present.view.ui.RefreshListView;
import tj.goldforeigncurrency.R;

/**
 * 资讯: a banner of the first three top news, a tab bar and the news list. The top news open on the
 * pull-to-refresh list (header row at position 0); each tab's list goes on the plain list, except
 * 白银晒单, which is pulled too.
 */
public class NewsView extends Activity {
	/**
	 * Read through urlString when loadNews gets an empty address.
	 */
	static final String TOP = "http://news.example/interface/topnews.jsp";
	/**
	 * A list address is this plus the URL-encoded type, such as a tab label; NewsThread builds its
	 * address the same way.
	 */
	static final String LIST = "http://news.example/interface/newslist.jsp?type=";

	ApiService logger = ApiService.getInstance();
	BaseAdapter adapter;
	Bitmap bitmap;
	String category, errorText, newsType, selectedType, urlString = TOP, url = "";
	/**
	 * Field initialisers run in order, so prefix starts equal to baseUrl.
	 */
	String baseUrl = "http://news.example/interface/news.jsp?id=", prefix = baseUrl;
	int currentIndex, currentPosition;
	boolean pendingFirst = true, pendingSecond = true;
	/**
	 * newsItems holds the last list read, newsData the rows shown, newsList the top news kept for
	 * the banner, and newsMaps the row maps.
	 */
	List dots, imageViews, newsData, newsItems, newsList, newsMaps, pagerData;
	Handler handler, imageHandler;
	ListView listView;
	AdapterView.OnItemClickListener rowListener;
	NewsLoadThread loadThread;
	ProgressDialog loadingDialog;
	View loadingView;
	UserStore parser = new UserStore();
	Button selectedButton;
	TextView titleView;
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newsview);
		findViewById(R.id.newsBack).setOnClickListener(new NewsCloseListener(this));
		viewPager = (ViewPager) findViewById(R.id.newsPager);
		titleView = (TextView) findViewById(R.id.newsBannerTitle);
		// Three dots, one per banner page.
		dots = Arrays.asList(findViewById(R.id.newsDot1), findViewById(R.id.newsDot2), findViewById(R.id.newsDot3));
		loadingView = findViewById(R.id.newsLoading);
		listView = (ListView) findViewById(R.id.newsList);
		((RefreshListView) listView).setRefreshListener(new NewsReloadListener(this));
		View.OnClickListener[] tabs = { new NewsTabClickListener1(this), new NewsTabClickListener2(this),
				new NewsTabClickListener3(this), new NewsTabClickListener4(this), new NewsTabClickListener5(this),
				new NewsTabClickListener6(this), new NewsTabClickListener7(this), new NewsTabClickListener8(this),
				new NewsTabClickListener(this), new ForexTabClickListener(this), new GoldTabClickListener(this),
				new SilverTabClickListener(this) };
		ViewGroup bar = (ViewGroup) findViewById(R.id.newsTabs);
		// Listeners go to the bar's children in order, so the bar needs at least twelve children.
		for (int i = 0; i < tabs.length; i++)
			bar.getChildAt(i).setOnClickListener(tabs[i]);
		selectedButton = (Button) bar.getChildAt(0);
		handler = new NewsUpdateHandler(this);
		imageHandler = new NewsViewPagerHandler(this);
		new NewsFetchThread(this, new NewsRefreshHandler(this)).start();
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setTitle("请等待");
		loadingDialog.setMessage("取得数据...");
		loadingDialog.show();
		loadThread = new NewsLoadThread(this, handler);
		// Mode 0 is the opening load; updateView treats only mode 4 specially.
		loadThread.setMode(0);
		loadThread.start();
	}

	/** The opening list: the top news, on the pull-to-refresh list. */
	void initData() {
		// Category "0" marks the top news for updateView.
		category = "0";
		rowListener = new NewsItemLogClickListener(this);
	}

	/** Reads the list at address ("" for the top news) into newsItems; more keeps the rows shown before it. */
	void loadNews(String address, boolean more) throws Exception {
		List items = parser.parse(new URL("".equals(address) ? urlString : address).openStream());
		// Older rows go first: 10 rows shown plus 10 rows read give 20, with the new ten last.
		if (more)
			items.addAll(0, newsData);
		// Assigned only after a full read, so a failure keeps the previous list.
		newsItems = items;
	}

	/** Reads the list at address again from its start (the flag, true off the top list, changes nothing). */
	void refreshNews(String address, boolean more) throws Exception {
		loadNews(address, false);
	}

	/** Builds the banner from the first three items of newsList: title, image (Img) and a tap that opens the item. */
	void refreshNews() {
		View.OnClickListener[] taps = { new FirstNewsDetailListener(this), new SecondNewsDetailListener(this),
				new ThirdNewsDetailListener(this) };
		pagerData = new ArrayList();
		imageViews = new ArrayList();
		// newsList must hold at least three items, and updateView sets it only for category "0".
		fillBanner(this, newsList, taps, pagerData, imageViews);
		titleView.setText((String) ((Map) pagerData.get(0)).get("title"));
		viewPager.setAdapter(new ViewPagerAdapter(this, imageViews));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	/** Adds a page (title, Img) and an image view opened by its tap for each of the first three items of news. */
	static void fillBanner(Activity activity, List news, View.OnClickListener[] taps, List pages, List images) {
		for (int i = 0; i < 3; i++) {
			// Only the first three entries are used; any others are ignored.
			NewsItem item = (NewsItem) news.get(i);
			Map map = new HashMap();
			map.put("title", item.getTitle());
			map.put("Img", item.getImg());
			pages.add(map);
			// The image views start empty; only the image address is kept, under Img.
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setOnClickListener(taps[i]);
			images.add(image);
		}
	}

	/**
	 * Each loadTab and update method differs only in its row listener, its target list, and
	 * whether selectedType or newsType names the list.
	 */
	void loadTab1() {
		open(new NewsRowClickListener(this), R.id.newsPlainList, selectedType);
	}

	void loadTab2() {
		open(new NewsRowDetailListener(this), R.id.newsPlainList, selectedType);
	}

	void loadTab3() {
		open(new NewsRowLinkListener(this), R.id.newsPlainList, selectedType);
	}

	void loadTab4() {
		open(new NewsRowOpenListener(this), R.id.newsPlainList, selectedType);
	}

	void loadTab5() {
		open(new NewsListDetailListener(this), R.id.newsPlainList, selectedType);
	}

	void loadTab6() {
		open(new NewsListItemListener(this), R.id.newsPlainList, selectedType);
	}

	void loadTab7() {
		open(new NewsEntryClickListener(this), R.id.newsPlainList, selectedType);
	}

	void loadTab8() {
		open(new NewsItemClickListener(this), R.id.newsPlainList, selectedType);
	}

	void updateNews() {
		open(new NewsDetailOpenListener(this), R.id.newsPlainList, newsType);
	}

	void updateDaren() {
		open(new DarenDetailClickListener(this), R.id.newsPlainList, newsType);
	}

	void updateGoldShow() {
		open(new NewsPrefixedLinkListener(this), R.id.newsPlainList, newsType);
	}

	void updateSilverShow() {
		// The one call that targets newsList, the pull-to-refresh view that the top news use.
		open(new NewsItemOffsetClickListener(this), R.id.newsList, newsType);
	}

	/** The list of listId takes the list of type, its rows opened by listener; it loads now. */
	void open(AdapterView.OnItemClickListener listener, int listId, String type) {
		// The old list is hidden before the reference moves, so only the new list can show once
		// loading ends.
		listView.setVisibility(View.GONE);
		listView = (ListView) findViewById(listId);
		rowListener = listener;
		loadNewsList(type, false);
	}

	/** Loads the list of type (a tab's label) behind the loading dialog; more adds it after the rows shown. */
	void loadNewsList(String type, boolean more) {
		url = LIST + Uri.encode(type);
		// category is set before the thread starts, so updateView sees the type just requested.
		category = type;
		showLoading();
		loadingDialog.show();
		loadThread = new NewsLoadThread(this, handler);
		// Mode 3 when more is true, otherwise 1.
		loadThread.setMode(more ? 3 : 1);
		loadThread.start();
	}

	void showLoading() {
		listView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
	}

	void showError(String title, String message) {
		// The list stays hidden; only the loading view goes away.
		loadingView.setVisibility(View.GONE);
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton("确定", new DismissDialogListener(this)).show();
	}

	/** Shows the rows just read: the top news after a pull as their dated rows (what 404), any other list with times. */
	void updateView() {
		newsData = newsItems;
		((RefreshListView) findViewById(R.id.newsList)).onRefreshComplete();
		if (loadThread.mode == 4 && "0".equals(category)) {
			// newsList and the row maps stay unchanged in this case.
			handler.sendEmptyMessage(404);
			return;
		}
		newsMaps = new ArrayList();
		for (int i = 0; i < newsData.size(); i++) {
			NewsItem item = (NewsItem) newsData.get(i);
			Map map = new HashMap();
			// Rows keep only the headline and the time, under these keys.
			map.put("newsTypeHead", item.getTitle());
			map.put("newsTypeTime", item.getTime());
			newsMaps.add(map);
		}
		if ("0".equals(category)) {
			// Kept so that refreshNews can build the banner from it.
			newsList = newsData;
			adapter = new NewsListAdapter2(this, this, newsMaps);
		} else
			adapter = new NewsListAdapter(this, this, newsMaps);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(rowListener);
		// The loading view is hidden and the list shown last, after the adapter and listener are
		// set.
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}
}
