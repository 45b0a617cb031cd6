/*
 * Collects a nickname and phone number and, once both are non-empty and a network is available,
 * starts SimulationPhoneSubmitTask. The apply button and the keyboard action on the phone field
 * both lead to searchClick, which stores the trimmed values in username and phone before the task
 * starts.
 */
package joey.present.view;

import android.app.Activity;
import android.app.ProgressDialog;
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
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import joey.present.util.ApiService;
import joey.present.util.HttpUtil;
import joey.present.util.UserStore;
import tj.goldforeigncurrency.R;

/**
 * Form screen for a nickname and phone number, submitted through SimulationPhoneSubmitTask; the visit
 * button opens WebView with "jfsimulationwebview".
 */
public class SimulationView extends Activity {

	/**
	 * Hold the trimmed values from the latest searchClick, even when validation then fails.
	 */
	String username = "", phone = "";
	EditText usernameInput, phoneInput;
	private Button backButton, visitButton;
	private TextView titleView;
	private static Boolean submitting = false;
	private String lastValue = "";
	ProgressDialog progressDialog;
	Button applyButton;
	private final String typeKey = "newsType";
	private final String headKey = "newsTypeHead";
	private final String timeKey = "newsTypeTime";
	ApiService service = ApiService.getInstance();
	private UserStore session = new UserStore();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, as Android rejects window feature requests once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simulationview);
		titleView = (TextView) findViewById(R.id.title);
		backButton = (Button) findViewById(R.id.backbtn);
		backButton.setOnClickListener(new CloseListener());

		usernameInput = (EditText) findViewById(R.id.usernamevalue);
		phoneInput = (EditText) findViewById(R.id.phonevalue);

		phoneInput.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView view, int actionId,
					KeyEvent event) {
				// Fires on the IME search action or on any key-down event the editor forwards,
				// such as Enter; returning true consumes the action.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
					searchClick();
					return true;
				}
				return false;
			}

		});
		applyButton = (Button) findViewById(R.id.apply);
		applyButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				searchClick();
			}
		});
		visitButton = (Button) findViewById(R.id.visitcompany);
		visitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(SimulationView.this, WebView.class);
				intent.putExtra("started", "jfsimulationwebview");
				startActivity(intent);
			}

		});
	}

	/**
	 * Uses the same endpoint and parameters as RankingActivity.submitPhone.
	 */
	static String submitPhone(String mobile, String nickname, String source) {
		// For A, B and C this yields mobile=A&nickname=B&laiyuan=C appended to the mnzz.jsp URL.
		String params = "mobile=" + mobile + "&nickname=" + nickname
				+ "&laiyuan=" + source;
		return HttpUtil.get("http://w.quotes.example/interface/mnzz.jsp?"
				+ params);
	}

	// Validates both inputs, then submits them if the network is available
	void searchClick() {
		// Trimming makes input of only spaces count as empty.
		username = usernameInput.getText().toString().trim();
		phone = phoneInput.getText().toString().trim();
		Boolean valid;
		// The nickname is checked first; if it is empty the phone field's error is not updated on
		// this attempt.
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
			// A null active network means no connection and leads to the toast below.
			if ((networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
							.getActiveNetworkInfo()) != null) {
				available = networkInfo.isAvailable();
			} else {
				available = false;
			}
			if (available) {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(applyButton.getWindowToken(), 0);
				new SimulationPhoneSubmitTask(this).execute(new String[] { "", "", "" });
			} else {
				Toast.makeText(this, "无法加载数据，检查网络连接",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Any message delivered to this handler is ignored.
	 */
	final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
		}

	};

	class CloseListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Attached to the back button in onCreate.
			SimulationView.this.finish();
		}
	}
}
