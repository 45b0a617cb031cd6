package joey.present.view;

import android.app.Activity;
import android.app.ProgressDialog;

/** Skeleton: members its callers use; the owning issue fills in the screen. */
public class tradingstrategyNewView extends Activity {
	String currentKey;
	String type;
	String errorMessage;
	ProgressDialog progressDialog;

	static void initialize(tradingstrategyNewView view) throws Exception {
	}

	static void loadData(tradingstrategyNewView view, String key, boolean flag) throws Exception {
	}

	static void reloadData(tradingstrategyNewView view, String key, boolean flag) throws Exception {
	}
}
