/*
 * Confirm-button handler for RankingPhoneSubmitTask alerts; onClick does nothing, and the alert
 * closes itself on the click.
 */
package joey.present.view;

import android.content.DialogInterface;

final class RankingAlertListener implements DialogInterface.OnClickListener{
	
	final RankingPhoneSubmitTask task;

	RankingAlertListener(RankingPhoneSubmitTask task) {
        this.task = task;
    }

		public void onClick(DialogInterface dialog, int which) {
		}
};
