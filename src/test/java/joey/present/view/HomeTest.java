/*
 * Drives the launch flow under Robolectric: the splash activity's fade and hand-off, the home
 * screen's image buttons and the screens they start, the no-network alert with its MobclickAgent
 * resume and pause calls, the market list, and the system screen. The touch and shownImage helpers
 * let press check each button's pressed and released drawable before it reads the intent that the
 * release started. SilverStrategyTest reuses press. The shadows only record started activities and
 * services and never run them, so each test reads them back with getNextStartedActivity or
 * getNextStartedService.
 */
package joey.present.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import tj.goldforeigncurrency.R;

/** The start of the app: splash, home screen, market choice, system screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Sends one touch event at point (1, 1) with equal down time and event time. Callers pass
	 * ACTION_DOWN and then ACTION_UP, so the button's touch handling sees a whole press.
	 */
	static void touch(android.view.View view, int action) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
	}

	/**
	 * Reads which drawable resource the button shows now, from the shadow's record of the resource
	 * id the drawable was created from.
	 */
	static int shownImage(ImageButton button) {
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void splashFadesInStartsTheFlashServiceThenOpensHome() throws Exception {
		LogoView logo = Robolectric.buildActivity(LogoView.class).setup().get();
		// The flash service starts during setup, before the fade ends, so its start record is
		// already there.
		assertEquals(NewsOnTopService.class.getName(),
				shadowOf(logo).getNextStartedService().getComponent().getClassName());
		// The hand-off to home comes after the fade runs on the main looper, so the looper is
		// pumped until a start is recorded. peek leaves that record for the next line to take.
		StandIn.waitFor(() -> shadowOf(logo).peekNextStartedActivity() != null);
		assertEquals(StartView.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
		// After the hand-off, the splash is in phase 2 with the logo fully opaque at alpha 255,
		// and it has finished itself.
		assertEquals(2, logo.phase);
		assertEquals(255, logo.logoImage.getImageAlpha());
		assertTrue(logo.isFinishing());
	}

	/** Presses and releases a home button; returns the screen it opened, or null. */
	static Intent press(StartView home, int id, int pressed, int normal) {
		ImageButton button = (ImageButton) home.findViewById(id);
		touch(button, MotionEvent.ACTION_DOWN);
		assertEquals(pressed, shownImage(button));
		touch(button, MotionEvent.ACTION_UP);
		assertEquals(normal, shownImage(button));
		// getNextStartedActivity consumes the record, so each press sees only what its own release
		// started, or null if it started nothing.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void homeButtonsShowTheirPressedImageAndOpenTheirScreens() {
		StartView home = Robolectric.buildActivity(StartView.class).setup().get();
		// Gold and my-choice both open SelectView, and only the started extra tells the list which
		// content to show.
		Intent gold = press(home, R.id.goldmkbtn, R.drawable.btngoldmkpress, R.drawable.btngoldmk);
		assertEquals(SelectView.class.getName(), gold.getComponent().getClassName());
		assertEquals("gold", gold.getStringExtra("started"));
		assertEquals("mychoice", press(home, R.id.mychoicebtn, R.drawable.btnmychoicepress, R.drawable.btnmychoice).getStringExtra("started"));
		Intent news = press(home, R.id.newsbtn, R.drawable.btnnewspress, R.drawable.btnnews);
		assertEquals(NewsView.class.getName(), news.getComponent().getClassName());
		assertEquals("news", news.getStringExtra("started"));
		Intent strategy = press(home, R.id.tradingstrategybtn, R.drawable.btnreportcoursepress, R.drawable.btnreportcourse);
		assertEquals(tradingstrategyNewView.class.getName(), strategy.getComponent().getClassName());
		assertEquals("kdnn", strategy.getStringExtra("started"));
		assertEquals(CalendarView.class.getName(), press(home, R.id.iconcalendarbtn,
				R.drawable.btniconcalendarpress, R.drawable.btniconcalendar).getComponent().getClassName());
		Intent silver = press(home, R.id.silverbtn, R.drawable.btntuiupress, R.drawable.btntuiup);
		assertEquals(SilverStrategy.class.getName(), silver.getComponent().getClassName());
		assertEquals("1", silver.getStringExtra("newstype"));
		// The ranking button is checked on release only, with no pressed-image check.
		touch(home.findViewById(R.id.rankingbtn), MotionEvent.ACTION_UP);
		assertEquals(RankingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// Exit starts a home-category intent rather than a screen of this app.
		Intent exit = press(home, R.id.exitsoftbtn, R.drawable.btnexitappbtnpress, R.drawable.btnexitappbtn);
		assertTrue(exit.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void homeWarnsWithoutNetworkAndReportsItsVisiblePeriod() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No dialog is left over before the build, so the later check shows that this activity
		// raised the alert.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// A null active network is the no-connection case the home screen warns about.
		shadowOf(manager).setActiveNetworkInfo(null);
		// calls is a shared static list, so clearing it keeps earlier tests' entries out of the
		// expected string.
		MobclickAgent.calls.clear();
		ActivityController<StartView> controller = Robolectric.buildActivity(StartView.class).setup();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		controller.pause();
		// setup adds the resume entry and pause adds the second one, in the order the callbacks
		// ran.
		assertEquals("[onResume StartView, onPause StartView]", MobclickAgent.calls.toString());
	}

	@Test
	public void goldListsSixMarketsAndATapOpensItsPrices() {
		SelectView select = Robolectric.buildActivity(SelectView.class,
				new Intent().putExtra("started", "gold")).setup().get();
		ListView list = (ListView) select.findViewById(R.id.setting_list);
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("贵金属行情", ((TextView) select.findViewById(R.id.title)).getText().toString());
		// Position 3 is the fourth market, and its intent carries sortid "4", one more than the
		// position.
		list.performItemClick(null, 3, 3);
		Intent prices = shadowOf(select).getNextStartedActivity();
		assertEquals(PriceViewTTJ.class.getName(), prices.getComponent().getClassName());
		assertEquals("wh", prices.getStringExtra("selectkey"));
		assertEquals("外汇", prices.getStringExtra("title"));
		assertEquals("4", prices.getStringExtra("sortid"));
		select.findViewById(R.id.backbtn).performClick();
		assertTrue(select.isFinishing());
	}

	@Test
	public void myChoiceIsAnEmptyList() {
		Activity select = Robolectric.buildActivity(SelectView.class,
				new Intent().putExtra("started", "mychoice")).setup().get();
		// my-choice gives an adapter with zero rows, not a missing adapter.
		assertEquals(0, ((ListView) select.findViewById(R.id.setting_list)).getAdapter().getCount());
	}

	@Test
	public void systemViewShowsItsText() {
		Activity system = Robolectric.buildActivity(SystemView.class).setup().get();
		// Only checks that the content root has a first child. The text itself is not read.
		assertNotNull(((android.view.ViewGroup) system.findViewById(android.R.id.content)).getChildAt(0));
	}
}
