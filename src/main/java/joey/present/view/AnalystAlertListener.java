/*
 * A dialog button listener that keeps the AnalystPhoneSubmitTask it was built with; the click runs
 * no code of its own.
 */
package joey.present.view;

import android.content.DialogInterface;

/** The confirm button of the alert that AnalystPhoneSubmitTask shows; the alert closes itself on the click. */
final class AnalystAlertListener implements DialogInterface.OnClickListener {
	final AnalystPhoneSubmitTask task;

	AnalystAlertListener(AnalystPhoneSubmitTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
