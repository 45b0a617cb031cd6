/*
 * Dialog button handler for StartView whose onClick does nothing, leaving the dialog's own close
 * behaviour.
 */
package joey.present.view;

import android.content.DialogInterface;

final class StartDialogListener implements DialogInterface.OnClickListener{
	
	final StartView view;
	
	StartDialogListener(StartView view){
		this.view = view;
	}

		public void onClick(DialogInterface dialog, int which) {
		}
};
