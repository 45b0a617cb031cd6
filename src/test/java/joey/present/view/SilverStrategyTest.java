/*
 * Checks the silver strategy list. Opened with the intent the home button really starts, it loads
 * three items from the server StandIn starts, shows an item's text in an alert on tap and closes
 * on back. The second test points HTTP at a dead port through StandIn.whileUnreachable and checks
 * that the error alert's negative button finishes the screen.
 */
package joey.present.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import tj.goldforeigncurrency.R;

/** The silver strategy news list. */
@RunWith(RobolectricTestRunner.class)
public class SilverStrategyTest {

	@Before
	public void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void openedFromHomeListsTheNewsAndATapShowsTheItem() throws Exception {
		StartView home = Robolectric.buildActivity(StartView.class).setup().get();
		// Reusing HomeTest.press also rechecks the button's images and carries along the newstype
		// extra that home sets.
		Intent opened = HomeTest.press(home, R.id.silverbtn, R.drawable.btntuiupress, R.drawable.btntuiup);
		SilverStrategy silver = Robolectric.buildActivity(SilverStrategy.class, opened).setup().get();
		ListView list = (ListView) silver.findViewById(R.id.newslistview);
		// The adapter is awaited as the sign that the background load is done.
		StandIn.waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		TextView head = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.newsHead);
		assertEquals("白银午评：区间震荡，等待数据指引", head.getText().toString());
		// A tap shows the item in a dialog rather than starting a screen. The message is the
		// headline, a blank line, then the body.
		list.performItemClick(null, 1, 1);
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(message, message.startsWith("白银午评：区间震荡，等待数据指引\n\n午间银价维持窄幅震荡"));
		silver.findViewById(R.id.backbtn).performClick();
		assertTrue(silver.isFinishing());
	}

	@Test
	public void aFailedLoadShowsTheAlertThatClosesTheScreen() throws Exception {
		StandIn.whileUnreachable(() -> {
			SilverStrategy silver = Robolectric.buildActivity(SilverStrategy.class,
					new Intent().putExtra("newstype", "1")).setup().get();
			StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("数据获取异常，请稍后重试", shadowOf(alert).getMessage().toString());
			alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			// Finishing is awaited rather than asserted at once, so anything the click posts to
			// the main looper gets to run.
			StandIn.waitFor(silver::isFinishing);
		});
	}
}
