/*
 * Tests the price list and chart screens against two servers: the HTTP server StandIn starts for
 * list and candle data, and the push server on PUSH_PORT for live prices. prices builds the price
 * screen for a market key and title. cell reads one laid-out row, so tests first wait for the list
 * to have children. Each test destroys its controller, so the screen's push socket is closed and
 * its loops are stopped.
 */
package joey.present.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.PushServer;
import tj.goldforeigncurrency.R;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

	@Before
	public void standIn() throws Exception {
		StandIn.start();
		// Both servers are started before any screen is built, so its first load and push
		// connection find them.
		PushServer.start(PriceViewTTJ.PUSH_PORT);
	}

	static ActivityController<PriceViewTTJ> prices(String key) {
		return Robolectric.buildActivity(PriceViewTTJ.class,
				new Intent().putExtra("selectkey", key).putExtra("title", "天交所行情")).setup();
	}

	static String cell(ListView list, int row, int id) {
		// getChildAt indexes laid-out rows, not adapter positions. With two rows both are on
		// screen, so the child index equals the row.
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	@Test
	public void showsPriceListAndOpensChart() throws Exception {
		ActivityController<PriceViewTTJ> controller = prices("ttj");
		PriceViewTTJ view = controller.get();
		ListView list = (ListView) view.findViewById(R.id.pricelist);
		StandIn.waitFor(() -> list.getChildCount() == 2);
		assertEquals("天交所行情", ((TextView) view.findViewById(R.id.title)).getText().toString());
		assertFalse(view.progressDialog.isShowing());
		assertEquals("天交所白银 +12.51", cell(list, 0, R.id.name) + " " + cell(list, 0, R.id.change));
		assertEquals("天交所铂金 +0.34", cell(list, 1, R.id.name) + " " + cell(list, 1, R.id.change));
		// Pushes move the price, so only its shape is checked: 21x.xx.
		assertTrue(cell(list, 1, R.id.price).matches("21\\d\\.\\d\\d"));
		// Row 0 is TJAG, and the chart intent carries it as its code.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent chart = shadowOf(view).getNextStartedActivity();
		assertEquals(KLineView.class.getName(), chart.getComponent().getClassName());
		assertEquals("TJAG", chart.getStringExtra("code"));
		controller.destroy();
	}

	@Test
	public void pushedPriceReachesItsRow() throws Exception {
		ActivityController<PriceViewTTJ> controller = prices("ttj");
		PriceViewTTJ view = controller.get();
		ListView list = (ListView) view.findViewById(R.id.pricelist);
		// Also waits for the received flag before comparing pushed prices.
		StandIn.waitFor(() -> list.getChildCount() == 2 && view.received);
		StandIn.waitFor(() -> {
			// The last record is a code and a price separated by a comma. TJAG maps to row 0 and
			// any other code to row 1, and the loop waits until that row's price text equals the
			// pushed one.
			String[] record = ((String) view.records.get(view.records.size() - 1)).split(",");
			return record[1].equals(cell(list, "TJAG".equals(record[0]) ? 0 : 1, R.id.price));
		});
		controller.destroy();
		assertFalse(view.running);
		assertTrue(view.socket.isClosed());
	}

	@Test
	public void loadFailureShowsAlert() throws Exception {
		// A key the server doesn't know makes the list load fail.
		ActivityController<PriceViewTTJ> controller = prices("nosuch");
		StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("无法取得数据！请稍后再试。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertFalse(controller.get().progressDialog.isShowing());
		controller.destroy();
	}

	@Test
	public void intervalButtonsReloadTheChart() throws Exception {
		ActivityController<KLineView> controller = Robolectric.buildActivity(KLineView.class,
				new Intent().putExtra("code", "TJAG").putExtra("name", "天交所白银")).setup();
		KLineView view = controller.get();
		// The chart opens on the interval that returns 32 candles.
		StandIn.waitFor(() -> view.chart.candles.size() == 32);
		// Buttons and expected candle counts pair up by index: kline5m gives 4, klineweek 7,
		// klinemonth 2, and klineday 32 again, which ends where the screen began.
		int[] buttons = { R.id.kline5m, R.id.klineweek, R.id.klinemonth, R.id.klineday };
		int[] candles = { 4, 7, 2, 32 };
		for (int i = 0; i < buttons.length; i++) {
			Button button = (Button) view.findViewById(buttons[i]);
			KLineLoadThread before = view.loadThread;
			button.performClick();
			// A click clears the candles and starts a new load thread at once. A second click on
			// the same interval must keep that thread, not start another.
			assertTrue(view.chart.candles.isEmpty());
			KLineLoadThread load = view.loadThread;
			assertNotSame(before, load);
			button.performClick();
			assertSame(load, view.loadThread);
			int count = candles[i];
			StandIn.waitFor(() -> view.chart.candles.size() == count);
			// The chosen interval's button takes the orangebut background.
			assertEquals(R.drawable.orangebut, shadowOf(button.getBackground()).getCreatedFromResId());
		}
		controller.destroy();
		assertFalse(view.running);
	}

	@Test
	public void homeTabGoesHome() {
		Intent intent = new Intent().putExtra("selected", "ttj").putExtra("selectedname", "天交所行情")
				.putExtra("selectedex", "8").putExtra("btn", "0");
		MainTab tab = Robolectric.buildActivity(MainTab.class, intent).setup().get();
		TabHost host = tab.getTabHost();
		// The current tab's content intent shows that the selected extra became the price screen's
		// selectkey.
		Intent prices = shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
		assertEquals(PriceViewTTJ.class.getName(), prices.getComponent().getClassName());
		assertEquals("ttj", prices.getStringExtra("selectkey"));
		// Switching to tab1 leaves the tab screen: it starts home and finishes itself.
		host.setCurrentTabByTag("tab1");
		assertEquals(StartView.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
		assertTrue(tab.isFinishing());
	}
}
