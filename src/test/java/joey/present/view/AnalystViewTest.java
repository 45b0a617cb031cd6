/*
 * Robolectric tests for the two registration screens, AnalystView and CopyOfAnalystView.
 * StandIn.start runs before each test. answer waits until a new alert takes the spinner's place
 * and returns its message, so it is called after the action that opened the spinner. The tests
 * cover a sent form, a repeated number, a too-short number, empty fields, an unreachable server,
 * and the back and company buttons.
 */
package joey.present.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import tj.goldforeigncurrency.R;

@RunWith(RobolectricTestRunner.class)
public class AnalystViewTest {

	@Before
	public void standIn() throws Exception {
		StandIn.start();
	}

	/** Waits for the answer's alert (the spinner is an AlertDialog too) and gives its message. */
	static String answer(Dialog spinner) throws Exception {
		// The dialogs are compared by identity: while the spinner is the newest AlertDialog the
		// wait goes on, and it ends once a result alert is shown.
		StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != spinner);
		// The spinner must already be closed when the result alert appears.
		assertFalse(spinner.isShowing());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(alert).getMessage().toString();
	}

	@Test
	public void analystSubmissionShowsSentThenAlreadyRegistered() throws Exception {
		AnalystView view = Robolectric.buildActivity(AnalystView.class).setup().get();
		EditText phone = (EditText) view.findViewById(R.id.phonevalue);
		((EditText) view.findViewById(R.id.usernamevalue)).setText(" 老王 ");
		phone.setText("15067101467");
		// The keyboard's done action submits the form just as a button would.
		phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("发送成功", answer(view.progressDialog));
		// The stored username has its surrounding spaces removed.
		assertEquals("老王", view.username);
		// The same number sent again is answered as already registered.
		phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("手机号已经注册", answer(view.progressDialog));
		view.findViewById(R.id.backbtn).performClick();
		assertTrue(view.isFinishing());
	}

	@Test
	public void analystEmptyFieldsAreMarkedNameFirst() {
		AnalystView view = Robolectric.buildActivity(AnalystView.class).setup().get();
		EditText name = (EditText) view.findViewById(R.id.usernamevalue);
		EditText phone = (EditText) view.findViewById(R.id.phonevalue);
		phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// With both fields empty, only the name is marked; the phone field is checked only once
		// the name is filled.
		assertEquals("不能为空！", name.getError());
		assertNull(phone.getError());
		name.setText("老王");
		phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertNull(name.getError());
		// Filling the name clears its error, and the mark moves to the phone field.
		assertEquals("不能为空！", phone.getError());
		// An invalid form never opens a dialog, not even the spinner.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void registrationByButtonAndByDoneKey() throws Exception {
		CopyOfAnalystView view = Robolectric.buildActivity(CopyOfAnalystView.class).setup().get();
		EditText phone = (EditText) view.findViewById(R.id.phonevalue);
		phone.setText("18667100067");
		// The first send uses the apply button; the following sends use the done key.
		view.findViewById(R.id.apply).performClick();
		assertEquals("发送成功", answer(view.progressDialog));
		phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("手机号已经注册", answer(view.progressDialog));
		// A seven-digit number is rejected as incorrect.
		phone.setText("1866710");
		phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("手机号不正确", answer(view.progressDialog));
	}

	@Test
	public void unreachableServerClosesTheSpinnerWithoutAnAlert() throws Exception {
		CopyOfAnalystView registration = Robolectric.buildActivity(CopyOfAnalystView.class).setup().get();
		AnalystView analyst = Robolectric.buildActivity(AnalystView.class).setup().get();
		((EditText) registration.findViewById(R.id.phonevalue)).setText("18667100068");
		((EditText) analyst.findViewById(R.id.usernamevalue)).setText("老王");
		((EditText) analyst.findViewById(R.id.phonevalue)).setText("15067101468");
		StandIn.whileUnreachable(() -> {
			registration.findViewById(R.id.apply).performClick();
			StandIn.waitFor(() -> !registration.progressDialog.isShowing());
			// The spinner is still the newest alert dialog, so the failure closed it without
			// showing any message.
			assertSame(registration.progressDialog, ShadowAlertDialog.getLatestAlertDialog());
			((EditText) analyst.findViewById(R.id.phonevalue)).onEditorAction(EditorInfo.IME_ACTION_DONE);
			StandIn.waitFor(() -> !analyst.progressDialog.isShowing());
			assertSame(analyst.progressDialog, ShadowAlertDialog.getLatestAlertDialog());
		});
	}

	@Test
	public void registrationEmptyFieldMarkedAndOtherButtons() {
		CopyOfAnalystView view = Robolectric.buildActivity(CopyOfAnalystView.class).setup().get();
		view.findViewById(R.id.apply).performClick();
		assertEquals("不能为空！", ((EditText) view.findViewById(R.id.phonevalue)).getError());
		assertNull(ShadowDialog.getLatestDialog());
		view.findViewById(R.id.visitcompany).performClick();
		// The company button opens the WebView activity.
		assertEquals(WebView.class.getName(),
				shadowOf(view).getNextStartedActivity().getComponent().getClassName());
		view.findViewById(R.id.backbtn).performClick();
		assertTrue(view.isFinishing());
	}
}
