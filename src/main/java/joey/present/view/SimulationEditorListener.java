/*
 * Runs the SimulationView's searchClick when the keyboard reports the done action. It returns
 * false, so the event is never marked consumed.
 */
package joey.present.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SimulationEditorListener implements TextView.OnEditorActionListener{
	
	final SimulationView view;
	
	SimulationEditorListener(SimulationView view){
		this.view = view;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(EditorInfo.IME_ACTION_DONE == actionId){
			view.searchClick();
		}
		return false;
	}
};
