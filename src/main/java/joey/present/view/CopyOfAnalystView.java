package joey.present.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;

import joey.present.util.ApiService;
import joey.present.util.HttpUtil;
import tj.goldforeigncurrency.R;

/**
 * Analyst registration: a phone number, registered through PhoneRegisterTask from the button or the
 * keyboard's done action; the visit button opens WebView.
 */
public class CopyOfAnalystView extends Activity {
	String phone = "";
	EditText phoneInput;
	String requestParam = "laiyuan=2";
	ApiService logger = ApiService.getInstance();
	ProgressDialog progressDialog;
	final Handler handler = new AnalystHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.copyofanalystview);
		findViewById(R.id.backbtn).setOnClickListener(new AnalystFinishListener(this));
		findViewById(R.id.visitcompany).setOnClickListener(new OpenWebViewClickListener(this));
		findViewById(R.id.apply).setOnClickListener(new ClickSearchListener(this));
		phoneInput = (EditText) findViewById(R.id.phonevalue);
		phoneInput.setOnEditorActionListener(new EditorActionSearchListener(this));
	}

	/**
	 * Sends the source parameters and the mobile number to the registration page; its answer is the
	 * code, as mnzz.jsp answers.
	 */
	static String register(CopyOfAnalystView view, String requestParam, String phone) {
		String url = "http://w.quotes.example/interface/zhuce.jsp?" + requestParam + "&mobile=" + phone;
		view.logger.log(url);
		return HttpUtil.get(url);
	}

	static void submit(CopyOfAnalystView view) {
		if (view.phoneInput.getText().toString().trim().equals("")) {
			view.phoneInput.setError("不能为空！");
		} else {
			view.phoneInput.setError(null);
			new PhoneRegisterTask(view).execute(new String[] { "", "", "" });
		}
	}
}
