/*
 * Shows strategy categories as buttons above the selected category's entries. onCreate shows a
 * spinner and starts a TradingStrategyLoader in mode 0, and category buttons start mode 1 loads.
 * Results come back through handler on the main thread, which adds buttons on total 1, alerts on 2
 * and redraws the list on any other value. The static initialize, loadData and reloadData take the
 * view and fill its categories and items fields, which the show methods then read.
 */
package joey.present.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import joey.present.model.NewsItem;
import joey.present.util.UserStore;
import tj.goldforeigncurrency.R;

/**
 * Trading strategy: a button per category over the chosen category's list; a tapped row opens its
 * detail in InforDetailView. TradingStrategyLoader does the loads and reports them to handler.
 */
public class tradingstrategyNewView extends Activity {
	/**
	 * The empty key selects the first category's list until a category button sets another.
	 */
	String currentKey = "";
	String type;
	String errorMessage;
	ProgressDialog progressDialog;
	/**
	 * items positions match list rows one to one, because the list has no header; the row tap
	 * relies on this.
	 */
	List categories, items;
	UserStore session = new UserStore();
	private LinearLayout buttons;
	private ListView listView;

	final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// "total": 1 initialised, 2 failed, 3 loaded, 4 loaded by a mode 2 reload.
			int total = msg.getData().getInt("total");
			if (total == 1) {
				showCategories();
			} else if (total == 2) {
				new AlertDialog.Builder(tradingstrategyNewView.this).setTitle("异常")
						.setMessage(errorMessage).setPositiveButton("确认", null).create().show();
			} else {
				showList();
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tradingstrategy);
		((TextView) findViewById(R.id.title)).setText("交易策略");
		buttons = (LinearLayout) findViewById(R.id.strategybtns);
		listView = (ListView) findViewById(R.id.strategylist);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads items as it is now, so a reload that has replaced items but not yet
				// redrawn the list can map a tap to a different entry.
				NewsItem item = (NewsItem) items.get(position);
				Intent intent = new Intent(tradingstrategyNewView.this, InforDetailView.class);
				// The item's id is appended to the detail query and passed on as the "link" extra.
				intent.putExtra("link", "http://strategy.example/mob/detail.asp?id=" + item.getId());
				startActivity(intent);
			}
		});
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("取得数据...");
		progressDialog.setTitle("请等待");
		progressDialog.setCancelable(true);
		progressDialog.show();
		// Mode 0 is the first load, which the handler's total 1 answer turns into buttons.
		load(0);
	}

	/** A new loader each time, since a Thread starts only once. */
	void load(int mode) {
		TradingStrategyLoader loader = new TradingStrategyLoader(this, handler);
		loader.setMode(mode);
		loader.start();
	}

	/** Reads the categories: each item's id is its key, its title the button's text. */
	static void initialize(tradingstrategyNewView view) throws Exception {
		// Each returned item is a category: its id is the list key and its title the button label.
		view.categories = view.session.getNews("http://strategy.example/interface/category.jsp");
	}

	/** Reads the list of key; "" is the first category's. */
	static void loadData(tradingstrategyNewView view, String key, boolean flag) throws Exception {
		// The key goes into the query unencoded; an empty key gives the first category's list.
		view.items = view.session.getNews("http://strategy.example/interface/strategylist.jsp?key=" + key);
	}

	/** Mode 4's reload of key: the same read, whatever the type. */
	static void reloadData(tradingstrategyNewView view, String key, boolean flag) throws Exception {
		loadData(view, key, flag);
	}

	void showCategories() {
		// Nothing is removed first, so a second total 1 message adds a second copy of every
		// button.
		for (int i = 0; i < categories.size(); i++) {
			final NewsItem category = (NewsItem) categories.get(i);
			Button button = new Button(this);
			button.setText(category.getTitle());
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The final local lets each button keep its own category; the key is set
					// before load reads it.
					currentKey = category.getId();
					progressDialog.show();
					load(1);
				}
			});
			buttons.addView(button);
		}
	}

	void showList() {
		// The rows are rebuilt from items on every call, and a new adapter replaces the old one.
		List rows = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			NewsItem item = (NewsItem) items.get(i);
			Map row = new HashMap();
			row.put("newsHead", item.getTitle());
			row.put("newsTime", item.getTime());
			rows.add(row);
		}
		listView.setAdapter(new SimpleAdapter(this, rows, R.layout.newslistitems,
				new String[] { "newsHead", "newsTime" }, new int[] { R.id.newsHead, R.id.newsTime }));
	}

	/**
	 * Any view wired to this method closes the screen.
	 */
	public void onClick(View v) {
		finish();
	}
}
