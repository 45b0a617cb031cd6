package joey.present.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.EditText;
import joey.present.util.ApiService;

/** Skeleton: members its callers use; the owning issue fills in the screen. */
public class AnalystView extends Activity {
	String username, phone;
	EditText usernameInput;
	ProgressDialog progressDialog;
	ApiService service = ApiService.getInstance();

	String submitPhone(String phone, String name, String source) {
		return null;
	}

	void search() {
	}
}
