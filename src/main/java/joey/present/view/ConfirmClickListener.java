package joey.present.view;

import android.content.DialogInterface;

/** The confirm button of the alert that PhoneRegisterTask shows; the alert closes itself on the click. */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final PhoneRegisterTask task;

	ConfirmClickListener(PhoneRegisterTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
