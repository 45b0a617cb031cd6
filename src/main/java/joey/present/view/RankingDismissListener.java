package joey.present.view;

import android.content.DialogInterface;

final class RankingDismissListener implements DialogInterface.OnClickListener{
	
	final RankingActivity activity;
	
	RankingDismissListener(RankingActivity activity) {
        this.activity = activity;
    }

		public void onClick(DialogInterface arg0, int arg1) {
	    	// Only closes the clicked dialog.
	    	arg0.dismiss();
	    }
};
