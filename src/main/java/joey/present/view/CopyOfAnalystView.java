package joey.present.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.EditText;
import joey.present.util.ApiService;

/** Skeleton: members its callers use; the owning issue fills in the screen. */
public class CopyOfAnalystView extends Activity {
	String phone;
	EditText phoneInput;
	String requestParam;
	ApiService logger = ApiService.getInstance();
	ProgressDialog progressDialog;

	static String register(CopyOfAnalystView view, String requestParam, String phone) {
		return null;
	}

	static void submit(CopyOfAnalystView view) {
	}
}
