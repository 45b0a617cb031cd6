/*
 * Collects a nickname and a phone number. The editor action on the phone field calls search, which
 * trims and checks both inputs, checks for an active network, hides the keyboard and starts
 * AnalystPhoneSubmitTask. submitPhone makes the network call by passing its arguments straight to
 * RankingActivity.submitPhone. username and phone keep the last values that search read.
 */
package joey.present.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import joey.present.util.ApiService;
import tj.goldforeigncurrency.R;

/**
 * Analyst form: a nickname and a phone number, submitted through AnalystPhoneSubmitTask on the
 * keyboard's done action.
 */
public class AnalystView extends Activity {
	String username = "", phone = "";
	EditText usernameInput, phoneInput;
	ProgressDialog progressDialog;
	ApiService service = ApiService.getInstance();
	final Handler handler = new AnalystViewHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content is set, so it comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.analystview);
		findViewById(R.id.backbtn).setOnClickListener(new FinishActivityListener(this));
		usernameInput = (EditText) findViewById(R.id.usernamevalue);
		phoneInput = (EditText) findViewById(R.id.phonevalue);
		phoneInput.setOnEditorActionListener(new SearchActionListener(this));
	}

	/** Sent as the ranking screen sends its form. */
	String submitPhone(String mobile, String nickname, String source) {
		return RankingActivity.submitPhone(mobile, nickname, source);
	}

	// Validates both inputs as RankingActivity does, then submits them if the network is available
	void search() {
		// Trimmed, so input made only of spaces counts as empty.
		username = usernameInput.getText().toString().trim();
		phone = phoneInput.getText().toString().trim();
		Boolean valid;
		if (username.equals("")) {
			usernameInput.setError("不能为空！");
			valid = false;
		} else {
			usernameInput.setError(null);
			// The phone is checked only once the name is filled, so at most one field shows an
			// error, the name's first.
			if (phone.equals("")) {
				phoneInput.setError("不能为空！");
				valid = false;
			} else {
				phoneInput.setError(null);
				valid = true;
			}
		}
		if (valid) {
			NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			// getActiveNetworkInfo is null when no network is active; that case and an unavailable
			// network both end in the toast, and no request is made.
			if (networkInfo != null && networkInfo.isAvailable()) {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
				new AnalystPhoneSubmitTask(this).execute(new String[] { "", "", "" });
			} else {
				Toast.makeText(this, "无法加载数据，检查网络连接",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
