/*
 * Runs the SimulationView's searchClick on each click of the attached view.
 */
package joey.present.view;

import android.view.View;

final class SimulationSearchListener implements View.OnClickListener{
	
	final SimulationView view;
	
	SimulationSearchListener(SimulationView view){
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		view.searchClick();
	}
};
