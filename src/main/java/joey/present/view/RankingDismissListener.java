/*
 * Dialog button handler that dismisses the dialog it was clicked on, whichever button was pressed.
 */
package joey.present.view;

import android.content.DialogInterface;

final class RankingDismissListener implements DialogInterface.OnClickListener{
	
	final RankingActivity activity;
	
	RankingDismissListener(RankingActivity activity) {
        this.activity = activity;
    }

		public void onClick(DialogInterface dialog, int which) {
	    	dialog.dismiss();
	    }
};
