/*
 * Dialog button handler that just closes the dialog, whichever button was pressed, and leaves the
 * hosting NewsView untouched.
 */
package joey.present.view;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final NewsView newsView;

	DismissDialogListener(NewsView newsView) {
		this.newsView = newsView;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
