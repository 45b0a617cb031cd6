/*
 * Starts the RankingActivity's search when the soft keyboard reports the done action; other
 * actions are ignored.
 */
package joey.present.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class RankingSearchEditorListener implements TextView.OnEditorActionListener{
	
	final RankingActivity activity;

	RankingSearchEditorListener(RankingActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(EditorInfo.IME_ACTION_DONE == actionId){
			activity.searchClick();
		}
		// Returning false leaves the event unconsumed, so the default editor handling still runs.
		return false;
	}
};
