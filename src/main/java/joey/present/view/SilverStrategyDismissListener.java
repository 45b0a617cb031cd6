/*
 * Dialog button handler for SilverStrategy alerts that dismisses the clicked dialog, whichever
 * button was pressed.
 */
package joey.present.view;

import android.content.DialogInterface;

final class SilverStrategyDismissListener implements DialogInterface.OnClickListener{
	
	final SilverStrategy strategy;
	
	SilverStrategyDismissListener(SilverStrategy silverStrategy) {
		this.strategy = silverStrategy;
	}

		public void onClick(DialogInterface dialog, int which) {
	    	dialog.dismiss();
	    }
};
