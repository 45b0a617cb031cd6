/*
 * Shows a ranking list and a form that collects a nickname and phone number. onCreate wires the
 * views, prints today's date and starts RankingLoadTask with the ranking URL. showRanking turns
 * rankingData, a list of RankingItem, into row maps for RankingAdapter. The form goes through
 * searchClick, which checks both fields and connectivity before it starts RankingPhoneSubmitTask.
 * The visit button opens WebView with the "jfrankingwebview" marker.
 */
package joey.present.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import joey.present.model.RankingItem;
import joey.present.util.ApiService;
import joey.present.util.HttpUtil;
import joey.present.util.UserStore;
import tj.goldforeigncurrency.R;

public class RankingActivity extends Activity {
	private ListView newsListView;

	/**
	 * List of RankingItem read by showRanking; while it is null, showRanking leaves the list view
	 * untouched.
	 */
	List rankingData;
	String username = "", phone = "";
	EditText usernameInput, phoneInput;
	private Button backButton, visitButton;
	private TextView titleView;
	private TextView timeView;
	private static Boolean submitting = false;
	private String lastValue = "";
	ProgressDialog progressDialog, pendingDialog;
	Button loginButton;
	/**
	 * Row maps keyed "area", "name" and "syl", rebuilt from scratch on every showRanking call.
	 */
	List rankingRows;
	int colors[] = { 0xfffbba52, 0x0ff000 };
	ApiService service = ApiService.getInstance();
	UserStore session = new UserStore();
	private RankingAdapter rankingAdapter;
	private final String typeKey = "newsType";
	private final String headKey = "newsTypeHead";
	private final String timeKey = "newsTypeTime";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is set, so this call
		// must stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rankingview);
		titleView = (TextView) findViewById(R.id.title);
		backButton = (Button) findViewById(R.id.backbtn);
		backButton.setOnClickListener(new CloseListener());

		timeView = (TextView) findViewById(R.id.systime);
		// Four-digit year, two-digit month and two-digit day, each followed by its Chinese unit;
		// the text is computed once here and is not refreshed while the screen stays open.
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
		String today = format.format(new Date(System.currentTimeMillis()));
		timeView.setText(today);

		newsListView = (ListView) findViewById(R.id.newslistview);
		// Built here but displayed only through showProgress; being cancelable, the back key can
		// dismiss it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("取得数据...");
		progressDialog.setTitle("请等待");
		progressDialog.setCancelable(true);

		RankingLoadTask task = new RankingLoadTask(this);
		// The first array element is the ranking URL; the other two slots are passed as null.
		task.execute(new String[] {
				"http://w.quotes.example/interface/shouyi.jsp", null,
				null});
		usernameInput = (EditText) findViewById(R.id.usernamevalue);
		phoneInput = (EditText) findViewById(R.id.phonevalue);
		phoneInput.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView view, int actionId,
					KeyEvent event) {
				// Fires on the IME search action, or on any key-down event the editor passes
				// along, such as Enter from a hardware keyboard; returning true marks the action
				// as handled.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
					searchClick();
					return true;
				}
				return false;
			}

		});
		loginButton = (Button) findViewById(R.id.loginbtn);
		loginButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				searchClick();
			}
		});

		visitButton = (Button) findViewById(R.id.visitcompany);
		visitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RankingActivity.this, WebView.class);
				intent.putExtra("started", "jfrankingwebview");
				startActivity(intent);
			}
		});

	}

	/**
	 * Created when the instance is constructed and given this activity, so it exists before
	 * onCreate runs.
	 */
	final Handler handler = new RankingHandler(this);

	static String submitPhone(String mobile, String nickname, String source) {
		// For arguments A, B and C the request becomes mnzz.jsp?mobile=A&nickname=B&laiyuan=C; the
		// return value is whatever HttpUtil.get yields for that URL.
		String params = "mobile=" + mobile + "&nickname=" + nickname
				+ "&laiyuan=" + source;
		return HttpUtil.get("http://w.quotes.example/interface/mnzz.jsp?"
				+ params);
	}

	void hideProgress() {
		// The isShowing check makes repeated calls harmless.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	void showProgress() {
		// Skips show when the dialog is already visible, so two callers never open it twice.
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	// Validates both inputs, then submits them if the network is available
	void searchClick() {
		// Trimmed, so input made only of spaces counts as empty.
		username = usernameInput.getText().toString().trim();
		phone = phoneInput.getText().toString().trim();
		Boolean valid;
		// The name is checked first; when it is empty the phone field's error is left as it was,
		// so only one error appears per attempt.
		if (username.equals("")) {
			usernameInput.setError("不能为空！");
			valid = false;
		} else {
			usernameInput.setError(null);
			if (phone.equals("")) {
				phoneInput.setError("不能为空！");
				valid = false;
			} else {
				phoneInput.setError(null);
				valid = true;
			}
		}
		if (valid) {
			NetworkInfo networkInfo;
			boolean available;
			// No active network gives null, which is treated the same as a network that is not
			// available.
			if ((networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
							.getActiveNetworkInfo()) != null) {
				available = networkInfo.isAvailable();
			} else {
				available = false;
			}
			if (available) {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(loginButton.getWindowToken(), 0);
				// The task receives three empty strings; the entered values have already been
				// stored in username and phone above.
				new RankingPhoneSubmitTask(this).execute(new String[] { "", "", "" });
			} else {
				Toast.makeText(this, "无法加载数据，检查网络连接",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	public final void showRanking() {
		// An empty rankingData still builds an adapter, which gives an empty list rather than
		// keeping the old rows.
		if (rankingData != null) {
			rankingRows = new ArrayList();
			for (int i = 0; i < rankingData.size(); i++) {
				Map item = new HashMap();
				RankingItem rankingItem = (RankingItem) rankingData.get(i);
				item.put("area", rankingItem.getArea());
				item.put("name", rankingItem.getName());
				item.put("syl", rankingItem.getYield());
				rankingRows.add(item);
			}
			// A new adapter replaces the old one on each call, so the rows always mirror the
			// latest rankingData.
			rankingAdapter = new RankingAdapter(RankingActivity.this,
					RankingActivity.this, rankingRows);
			newsListView.setAdapter(rankingAdapter);
			rankingAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Shows a dialog with one confirm button that only dismisses it; the activity stays open.
	 */
	protected final void showAlert(String title, String message) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				RankingActivity.this);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setNegativeButton("确认",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	class CloseListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Wired to the back button in onCreate.
			RankingActivity.this.finish();
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backbtn:
			finish();
			break;

		}
	}

}
