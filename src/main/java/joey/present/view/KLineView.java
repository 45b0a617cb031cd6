package joey.present.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Button;

/** Skeleton: members its callers use; the owning issue fills in the screen. */
public class KLineView extends Activity {
	String timeframe;
	long span;
	Button currentButton;
	ProgressDialog progressDialog;
	KLineLoadThread loadThread;
	Handler handler;
	String data;
	String errorText;
	boolean running;

	void clearKLine() {
	}

	void loadData(String data) throws Exception {
	}
}
