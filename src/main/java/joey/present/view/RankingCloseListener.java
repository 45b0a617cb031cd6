/*
 * Finishes the RankingActivity it was built with when the attached view is clicked.
 */
package joey.present.view;

import android.view.View;

final class RankingCloseListener implements View.OnClickListener{
	
	final RankingActivity activity;
	
	RankingCloseListener(RankingActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
};
