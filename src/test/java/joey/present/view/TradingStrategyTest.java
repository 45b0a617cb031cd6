/*
 * Tests the trading strategy screen opened just as the home button opens it: the started extra is
 * checked, and the recorded intent builds the screen. Each test starts with the first category's
 * list loaded. load takes a mode and reads currentKey and type from the view, so tests set those
 * fields before calling it. title reads the newsHead entry of an adapter row's map.
 */
package joey.present.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Map;

import joey.present.util.HttpUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import tj.goldforeigncurrency.R;

@RunWith(RobolectricTestRunner.class)
public class TradingStrategyTest {
	tradingstrategyNewView view;
	ListView list;

	@Before
	public void openFromHome() throws Exception {
		StandIn.start();
		StartView home = Robolectric.buildActivity(StartView.class).setup().get();
		// A down and up pair at the origin, both at time 0, is all the button needs to start its
		// screen.
		home.findViewById(R.id.tradingstrategybtn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		home.findViewById(R.id.tradingstrategybtn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals("kdnn", intent.getStringExtra("started"));
		view = Robolectric.buildActivity(tradingstrategyNewView.class, intent).setup().get();
		list = (ListView) view.findViewById(R.id.strategylist);
		// The adapter appears once the first list has loaded, so no test sees an empty screen.
		StandIn.waitFor(() -> list.getAdapter() != null);
	}

	String title(int row) {
		return (String) ((Map) list.getAdapter().getItem(row)).get("newsHead");
	}

	@Test
	public void opensShowingCategoriesAndFirstList() {
		LinearLayout buttons = (LinearLayout) view.findViewById(R.id.strategybtns);
		// Three category buttons, and three rows in the first category's list.
		assertEquals(3, buttons.getChildCount());
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("黄金日内策略：1980上方偏多", title(0));
		assertFalse(view.progressDialog.isShowing());
		view.findViewById(R.id.backbtn).performClick();
		assertTrue(view.isFinishing());
	}

	@Test
	public void categorySwitchLoadsItsList() throws Exception {
		LinearLayout buttons = (LinearLayout) view.findViewById(R.id.strategybtns);
		buttons.getChildAt(1).performClick();
		// The dialog shows at once on the click, before the load thread finishes.
		assertTrue(view.progressDialog.isShowing());
		StandIn.waitFor(() -> list.getAdapter().getCount() == 2);
		// The second button switches currentKey to silver, whose list has two rows.
		assertEquals("silver", view.currentKey);
		assertEquals("白银策略：22美元一线逢低布局", title(0));
	}

	@Test
	public void tapOpensThatStrategy() throws Exception {
		list.performItemClick(null, 1, 0);
		Intent intent = shadowOf(view).getNextStartedActivity();
		assertEquals(InforDetailView.class.getName(), intent.getComponent().getClassName());
		String link = intent.getStringExtra("link");
		// Fetches the recorded link with the app's HttpUtil to check that the target page holds
		// the strategy text.
		assertTrue(link, HttpUtil.get(link).contains("黄金周线展望"));
	}

	@Test
	public void failedLoadShowsAlert() throws Exception {
		view.currentKey = "nosuchkey";
		// The dialog is shown first, so the test can check that the failure path dismisses it.
		view.progressDialog.show();
		view.load(1);
		// Waits until the latest dialog is a new one, the alert, not the progress dialog shown
		// above.
		StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != view.progressDialog);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("无法取得数据！请稍后再试。", shadowOf(alert).getMessage());
		assertFalse(view.progressDialog.isShowing());
		// A failed load keeps the three rows already shown rather than clearing the list.
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void reloadsShowTheCurrentKeysList() throws Exception {
		// mode 2 reports 4, mode 4 (reloadData) reports 3: both show currentKey's list
		view.currentKey = "silver";
		view.load(2);
		// Silver's list has two rows, so the count shows that mode 2 used currentKey.
		StandIn.waitFor(() -> list.getAdapter().getCount() == 2);
		view.currentKey = "forex";
		view.type = "0";
		view.load(4);
		// The mode-4 reload is checked by its first title changing to the forex list's headline,
		// not by a count.
		StandIn.waitFor(() -> "欧元兑美元：1.0850阻力明显".equals(title(0)));
	}
}
