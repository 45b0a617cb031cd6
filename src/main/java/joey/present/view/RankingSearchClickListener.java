/*
 * Runs the RankingActivity's searchClick on each click, as RankingSearchEditorListener does for
 * the keyboard's done action.
 */
package joey.present.view;

import android.view.View;

final class RankingSearchClickListener implements View.OnClickListener{
	
	final RankingActivity activity;
	
	RankingSearchClickListener(RankingActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
		activity.searchClick();
	}
};
