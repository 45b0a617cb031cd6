/*
 * Builds a category menu from four parallel lists filled in onCreate and shows it through
 * SelectAdapter. Position i in items, keys, titles and sortIds describes the same row: items holds
 * the display map under the key "text", and the other three supply the extras sent when row i is
 * tapped. Only the "gold" kind fills the lists; any other value of the "started" extra leaves them
 * empty, so no rows appear.
 */
package joey.present.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tj.goldforeigncurrency.R;

/**
 * Lists the quote categories for the kind passed in the "started" extra; tapping a row opens
 * PriceViewTTJ with that row's key, title and sort id.
 */
public class SelectView extends Activity {
	private ListView listView = null;
	private TextView titleView = null;
	List items = null;
	List keys = null;
	List sortIds = null;
	List titles = null;
	LayoutInflater inflater;
	private SimpleAdapter adapter = null;
	private String startKind="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectview);
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras, otherwise getExtras returns null and this call
		// throws; StartView always sets "started".
		startKind = extras.getString("started");
		// bind, find, inflate layout !
		listView = (ListView) findViewById(R.id.setting_list);
		titleView = (TextView) findViewById(R.id.title);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		items = new ArrayList();
		keys = new ArrayList();
		titles = new ArrayList();
		sortIds = new ArrayList();
		// Each block below appends one entry to all four lists, in the same order, which keeps
		// their indexes aligned; adding or removing a row means touching all four.
		if("gold".equals(startKind)){
			titleView.setText("贵金属行情");
			Map tradingGoldInquiry = new HashMap<String, String>();
			tradingGoldInquiry.put("text", "天交所行情");
			items.add(tradingGoldInquiry);
			keys.add("ttj");
			titles.add("天交所行情");
			sortIds.add("8");
			Map nationGoldInquiry = new HashMap<String, String>();
			nationGoldInquiry.put("text", "国际现货行情");
			items.add(nationGoldInquiry);
			keys.add("hjxh");
			titles.add("国际现货行情");
			sortIds.add("2");
			Map shanghaiGoldInquiry = new HashMap<String, String>();
			shanghaiGoldInquiry.put("text", "上海金行情");
			items.add(shanghaiGoldInquiry);
			keys.add("shgold");
			titles.add("上海金行情");
			sortIds.add("1");
			Map outInquiry = new HashMap<String, String>();
			outInquiry.put("text", "外汇");
			items.add(outInquiry);
			keys.add("wh");
			titles.add("外汇");
			sortIds.add("4");
			Map stockInquiry = new HashMap<String, String>();
			stockInquiry.put("text", "国际指数");
			items.add(stockInquiry);
			keys.add("stockindex");
			titles.add("国际指数");
			sortIds.add("3");
			Map futureGoldInquiry = new HashMap<String, String>();
			futureGoldInquiry.put("text", "期货行情");
			items.add(futureGoldInquiry);
			keys.add("shqh");
			titles.add("期货行情");
			sortIds.add("9");
		}

		ImageButton backBtn = (ImageButton) findViewById(R.id.backbtn);
		backBtn.setOnClickListener(new CloseListener());
		// The adapter reads the items list directly, so rows show in the order they were added
		// above.
		SelectAdapter adapter = new SelectAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> view, View parent, int pos,
					long id) {
				// For example, tapping position 1 sends selectkey "hjxh", sortid "2" and the
				// matching title, along with the same "started" kind this screen received.
				Intent intent = new Intent(SelectView.this, PriceViewTTJ.class);
				intent.putExtra("selectkey", (String) keys.get(pos));
				intent.putExtra("started", startKind);
				intent.putExtra("title", (String) titles.get(pos)
						);
				intent.putExtra("sortid", (String) sortIds.get(pos));
				startActivity(intent);
			}

		});

	}

	class CloseListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			SelectView.this.finish();
		}

	}

	/**
	 * getItemId returns the position itself, so ids are 0 to count minus one.
	 */
	private class SelectAdapter extends BaseAdapter {

		private class Holder {
			TextView items_text;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int pos) {
			return items.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View view, ViewGroup p) {
			Holder holder;
			// A recycled row already carries its Holder in its tag, so the TextView lookup runs
			// only when a row is first inflated.
			if (view == null) {
				// bind, find, inflate
				holder = new Holder();
				// Inflated with no parent, so the layout's own root layout parameters are not
				// applied against the list.
				view = inflater.inflate(R.layout.list_item, null);
				holder.items_text = (TextView) view
						.findViewById(R.id.items_text);
				view.setTag(holder);

			} else {
				holder = (Holder) view.getTag();
			}
			// Reads the "text" entry of the map at this position.
			holder.items_text.setText((String) ((Map) items.get(pos)).get("text"));
			return view;
		}

	}

}
