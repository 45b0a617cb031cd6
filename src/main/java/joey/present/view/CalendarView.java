package joey.present.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.TextView;
import java.util.List;

/** Skeleton: members its callers use; the owning issue fills in the screen. */
public class CalendarView extends Activity {
	int year, month, day;
	String selectedDate;
	TextView dateText;
	List events;
	LayoutInflater inflater;
	CalendarFetchThread fetchThread;
	Handler handler;
	ProgressDialog progressDialog;
	String errorMessage;

	void loadEvents(String date) throws Exception {
	}
}
