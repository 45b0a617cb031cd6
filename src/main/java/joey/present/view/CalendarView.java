/*
 * Lists one day's economic events. Listeners attached in onCreate handle the date button, which
 * leads to the picker built in onCreateDialog, and the fetch button. loadEvents reads the day's
 * XML into events. Results reach handler as a "total" code in the message data: 1 or 4 rebuilds
 * the list from events, and 2 shows errorMessage. onCreate warns at once when no network is
 * active.
 */
package joey.present.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tj.goldforeigncurrency.R;

/**
 * Economic calendar: a date is picked, then that day's events are fetched and listed (country,
 * item, importance, last value, prediction, actual).
 */
public class CalendarView extends Activity {
	/**
	 * These start as today's date. month is zero-based as Calendar gives it, which is also what
	 * DatePickerDialog takes.
	 */
	int year, month, day;
	String selectedDate = "";
	TextView dateText;
	/**
	 * Holds one map per event and is replaced whole by loadEvents.
	 */
	List events;
	LayoutInflater inflater;
	CalendarFetchThread fetchThread;
	ProgressDialog progressDialog;
	String errorMessage;
	private ListView eventList;

	final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Codes 1 and 4 need progressDialog to exist already; code 3 and any other value are
			// ignored here.
			int total = msg.getData().getInt("total");
			if (total == 1 || total == 4) {
				progressDialog.dismiss();
				// A new adapter each time, so it reads whatever events holds at that moment.
				eventList.setAdapter(new CalendarAdapter(CalendarView.this, (byte) 0));
			}
			if (total == 2) {
				new AlertDialog.Builder(CalendarView.this).setTitle("注意：")
						.setMessage(errorMessage)
						.setPositiveButton("确认", new DismissListener2(CalendarView.this))
						.create().show();
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendarview);
		inflater = LayoutInflater.from(this);
		Calendar today = Calendar.getInstance();
		year = today.get(Calendar.YEAR);
		month = today.get(Calendar.MONTH);
		day = today.get(Calendar.DAY_OF_MONTH);
		dateText = (TextView) findViewById(R.id.caldate);
		eventList = (ListView) findViewById(R.id.callist);
		findViewById(R.id.backbtn).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.caldatebtn).setOnClickListener(new ShowDialogClickListener(this));
		findViewById(R.id.calfetchbtn).setOnClickListener(new CalendarFetchClickListener(this));

		// Without a network the calendar cannot load, so the alert's button also closes it.
		NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// Without an active network the alert cannot be cancelled, so only its button leaves it.
		if (networkInfo == null || !networkInfo.isAvailable()) {
			new AlertDialog.Builder(this).setTitle("注意：").setCancelable(false)
					.setMessage("无法加载数据,请检查网络连接")
					.setPositiveButton("确认", new DismissAndFinishListener(this))
					.create().show();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Every id gets a new date picker opened at year, month and day.
		return new DatePickerDialog(this, new CalendarDateSetListener(this), year, month, day);
	}

	/**
	 * Reads the events of the date (yyyy-MM-dd) into events: one map per &lt;event&gt;, keyed
	 * Country, Item, Importance, LastValue, Prediction and Actual from its lower-case child elements.
	 */
	void loadEvents(String date) throws Exception {
		// The date is appended to the query as given, without encoding.
		HttpURLConnection conn = (HttpURLConnection) new URL(
				"http://cal.quotes.example/interface/calendar.jsp?date=" + date).openConnection();
		XmlPullParser parser = Xml.newPullParser();
		// getInputStream throws for an error status, so such an answer raises an exception instead
		// of being parsed.
		parser.setInput(conn.getInputStream(), "UTF-8");
		// Map keys are these capitalised names, matched against lower-case element names, so
		// <lastvalue> is stored under LastValue.
		String[] keys = { "Country", "Item", "Importance", "LastValue", "Prediction", "Actual" };
		List list = new ArrayList();
		Map item = null;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event != XmlPullParser.START_TAG) {
				continue;
			}
			// Each <event> opens a new map that is appended at once, so the list keeps document
			// order.
			if ("event".equals(parser.getName())) {
				item = new HashMap();
				list.add(item);
			}
			// A start tag that matches none of the keys is skipped; a repeated one overwrites the
			// earlier value.
			for (String key : keys) {
				if (key.toLowerCase().equals(parser.getName())) {
					item.put(key, parser.nextText());
				}
			}
		}
		conn.disconnect();
		// events is replaced only after the whole document is read, so a failure leaves the
		// previous list in place.
		events = list;
	}
}
