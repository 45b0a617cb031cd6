package joey.present.view;

import android.content.DialogInterface;

final class SilverStrategyDismissListener implements DialogInterface.OnClickListener{
	
	final SilverStrategy strategy;
	
	SilverStrategyDismissListener(SilverStrategy silverStrategy) {
		this.strategy = silverStrategy;
	}

		public void onClick(DialogInterface arg0, int arg1) {
	    	// Only closes the clicked dialog.
	    	arg0.dismiss();
	    }
};
