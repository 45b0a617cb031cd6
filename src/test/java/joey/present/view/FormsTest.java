/*
 * Robolectric tests for RankingActivity and SimulationView. startStandIn runs before each test.
 * text reads a TextView's string, and submit fills the two form fields, runs the given send action
 * and waits for a newer alert, returning its message. The tests check ranking's date header, row
 * contents and alternating colours, the web page extra, the order of form validation, the three
 * server answers, the load-failure alert, a spinner closed silently when the server is
 * unreachable, and a keyboard submission on the simulation form.
 */
package joey.present.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import tj.goldforeigncurrency.R;

/** The ranking and simulation screens: the ranking list and the nickname and phone form. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

	@Before
	public void startStandIn() throws Exception {
		StandIn.start();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Fills the form, submits it with the given view and returns the alert's message. */
	static String submit(Activity form, String name, String phone, Runnable send) throws Exception {
		// Remembered so that the wait can tell a newly shown alert from the earlier one by
		// identity.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) form.findViewById(R.id.usernamevalue)).setText(name);
		((EditText) form.findViewById(R.id.phonevalue)).setText(phone);
		send.run();
		StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void rankingShowsTodayAndTheRankedList() throws Exception {
		RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
		// The header has to show today's date in this exact pattern.
		assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), text(ranking, R.id.systime));
		ListView list = (ListView) ranking.findViewById(R.id.newslistview);
		StandIn.waitFor(() -> list.getAdapter() != null);
		// The loaded ranking has four rows.
		assertEquals(4, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("1", ((TextView) first.findViewById(R.id.no)).getText().toString());
		assertEquals("天津", ((TextView) first.findViewById(R.id.area)).getText().toString());
		assertEquals("金牛", ((TextView) first.findViewById(R.id.name)).getText().toString());
		// The yield appears with two decimals and a percent sign.
		assertEquals("35.20%", ((TextView) first.findViewById(R.id.syl)).getText().toString());
		// Rows alternate colours by i % 2: row 0 uses item_1, row 1 item_0, row 2 item_1 again.
		int[] colors = { ranking.getResources().getColor(R.color.item_1), ranking.getResources().getColor(R.color.item_0) };
		for (int i = 0; i < 3; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(colors[i % 2], ((ColorDrawable) row.getBackground()).getColor());
		}
		ranking.findViewById(R.id.visitcompany).performClick();
		// The company button passes "jfrankingwebview", which makes WebView load the ranking page.
		assertEquals("jfrankingwebview", shadowOf(ranking).getNextStartedActivity().getStringExtra("started"));
	}

	@Test
	public void rankingMarksAnEmptyFieldAndSendsAFilledForm() throws Exception {
		RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
		EditText name = (EditText) ranking.findViewById(R.id.usernamevalue);
		EditText phone = (EditText) ranking.findViewById(R.id.phonevalue);
		// The empty form marks the name field first, as on the registration screens.
		ranking.findViewById(R.id.loginbtn).performClick();
		assertNotNull(name.getError());
		assertNull(phone.getError());
		name.setText("金牛");
		ranking.findViewById(R.id.loginbtn).performClick();
		assertNull(name.getError());
		assertNotNull(phone.getError());
		Runnable click = () -> ranking.findViewById(R.id.loginbtn).performClick();
		// The same number sent twice gets "sent" and then "already registered"; a seven-digit
		// number is rejected.
		assertEquals("发送成功", submit(ranking, "金牛", "13800000001", click));
		assertEquals("手机号已经注册", submit(ranking, "金牛", "13800000001", click));
		assertEquals("手机号不正确", submit(ranking, "金牛", "1380000", click));
	}

	@Test
	public void rankingLoadFailureShowsTheAlert() throws Exception {
		// The ranking list's own load fails during setup and shows its alert without any user
		// action.
		StandIn.whileUnreachable(() -> {
			Robolectric.buildActivity(RankingActivity.class).setup();
			StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			assertEquals("数据获取异常，请稍后重试",
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		});
	}

	@Test
	public void unreachableServerClosesTheFormsSpinnerWithoutAnAlert() throws Exception {
		RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
		SimulationView simulation = Robolectric.buildActivity(SimulationView.class).setup().get();
		// Waits for the start-up load's spinner to close, so that it is not mistaken for the
		// form's spinner.
		StandIn.waitFor(() -> ranking.progressDialog != null && !ranking.progressDialog.isShowing());
		StandIn.whileUnreachable(() -> {
			for (Activity form : new Activity[] { ranking, simulation }) {
				AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
				((EditText) form.findViewById(R.id.usernamevalue)).setText("金牛");
				((EditText) form.findViewById(R.id.phonevalue)).setText("13800000009");
				// Ranking submits with loginbtn and simulation with apply.
				form.findViewById(form == ranking ? R.id.loginbtn : R.id.apply).performClick();
				// Right after the click, the newest alert dialog is the form's spinner, which must
				// be new and showing.
				AlertDialog spinner = ShadowAlertDialog.getLatestAlertDialog();
				assertTrue(spinner != before && spinner.isShowing());
				StandIn.waitFor(() -> !spinner.isShowing());
				// Once the spinner closes, it is still the newest alert, so no error message was
				// shown.
				assertSame(spinner, ShadowAlertDialog.getLatestAlertDialog());
			}
		});
	}

	@Test
	public void simulationSendsTheFormFromTheKeyboardAndOpensItsWebPage() throws Exception {
		SimulationView simulation = Robolectric.buildActivity(SimulationView.class).setup().get();
		EditText phone = (EditText) simulation.findViewById(R.id.phonevalue);
		// The search action on the phone field also submits the simulation form.
		assertEquals("发送成功", submit(simulation, "银河", "13900000002",
				() -> phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH)));
		simulation.findViewById(R.id.visitcompany).performClick();
		Intent web = shadowOf(simulation).getNextStartedActivity();
		assertEquals(WebView.class.getName(), web.getComponent().getClassName());
		// The simulation screen passes "jfsimulationwebview", which makes WebView load the
		// simulation page.
		assertEquals("jfsimulationwebview", web.getStringExtra("started"));
		simulation.findViewById(R.id.backbtn).performClick();
		assertTrue(simulation.isFinishing());
	}
}
