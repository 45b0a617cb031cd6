package joey.present.view;

import android.app.Activity;
import android.app.ProgressDialog;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.List;

/** Skeleton: members its callers use; the owning issue fills in the screen. */
public class PriceViewTTJ extends Activity {
	String selected;
	String errorMessage;
	ProgressDialog progressDialog;
	DatagramSocket socket;
	DatagramPacket packet;
	boolean running;
	boolean received;
	List records;

	void loadPrices(String key) throws Exception {
	}
}
