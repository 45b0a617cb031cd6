/*
 * Robolectric tests for CalendarView. open starts StandIn and builds the activity before each
 * test, and fetch drives the date dialog and then the fetch button. press clicks a dialog's
 * positive button and runs the main looper, and text joins several of a row's fields. The tests
 * cover a loaded day, a fetch without a date, a failed fetch that only closes its alert, and a
 * missing network that closes the screen.
 */
package joey.present.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import tj.goldforeigncurrency.R;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {
	CalendarView view;

	@Before
	public void open() throws Exception {
		StandIn.start();
		view = Robolectric.buildActivity(CalendarView.class).setup().get();
	}

	/** Picks the date in the screen's date dialog and presses the fetch button. */
	void fetch(int year, int month, int day) {
		view.findViewById(R.id.caldatebtn).performClick();
		// The newest dialog is the picker that the date button has just opened.
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so the date shown on screen has a month one higher
		// than the value passed in.
		picker.updateDate(year, month, day);
		press(picker);
		view.findViewById(R.id.calfetchbtn).performClick();
	}

	@Test
	public void pickedDayShowsItsEvents() throws Exception {
		fetch(2025, 5, 6);
		assertEquals("2025-06-06", ((TextView) view.findViewById(R.id.caldate)).getText().toString());
		ListView list = (ListView) view.findViewById(R.id.callist);
		// The adapter is only set once the background fetch has answered.
		StandIn.waitFor(() -> list.getAdapter() != null);
		assertFalse(view.progressDialog.isShowing());
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("美国 非农就业人数 高 17.7万 13.0万 13.9万", text(row, R.id.calcountry, R.id.calitem,
				R.id.calimportance, R.id.callastvalue, R.id.calprediction, R.id.calactual));
		// 0xFFFF0000 is opaque red, the colour of a high-importance event.
		assertEquals(0xFFFF0000, ((TextView) row.findViewById(R.id.calimportance)).getCurrentTextColor());
		// a recycled red row turns white again for a middle-importance event
		row = list.getAdapter().getView(2, row, list);
		assertEquals("加拿大 中", text(row, R.id.calcountry, R.id.calimportance));
		assertEquals(0xFFFFFFFF, ((TextView) row.findViewById(R.id.calitem)).getCurrentTextColor());
	}

	@Test
	public void fetchWithoutDateDoesNothing() {
		view.findViewById(R.id.calfetchbtn).performClick();
		assertNull(ShadowDialog.getLatestDialog());
		// With no date picked, no fetch thread is even created.
		assertNull(view.fetchThread);
	}

	@Test
	public void failedFetchShowsAlertThatOnlyClosesItself() throws Exception {
		fetch(1999, 0, 4);
		// The wait ends when an alert other than the spinner becomes the newest one.
		StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != view.progressDialog);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("无法取得数据！请稍后再试。", shadowOf(alert).getMessage().toString());
		assertFalse(view.progressDialog.isShowing());
		press(alert);
		assertFalse(alert.isShowing());
		// Unlike the offline case, closing this alert leaves the screen open.
		assertFalse(view.isFinishing());
		view.findViewById(R.id.backbtn).performClick();
		assertTrue(view.isFinishing());
	}

	@Test
	public void withoutNetworkTheAlertClosesTheScreen() {
		// Clearing the active network before the activity is built makes its start-up check fail.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		CalendarView offline = Robolectric.buildActivity(CalendarView.class).setup().get();
		// This alert is shown during setup, so no wait is needed.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("无法加载数据,请检查网络连接", shadowOf(alert).getMessage().toString());
		press(alert);
		assertFalse(alert.isShowing());
		assertTrue(offline.isFinishing());
	}

	/** Presses the dialog's button; the dialog hands the click on through the main looper. */
	static void press(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running the main looper delivers the click that the dialog posted, so the dismissal and
		// any finish take effect before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(View row, int... ids) {
		StringBuilder s = new StringBuilder();
		for (int id : ids) {
			// The space is added only before the second and later fields, so three fields give "a
			// b c" with no leading space.
			s.append(s.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
		}
		return s.toString();
	}
}
