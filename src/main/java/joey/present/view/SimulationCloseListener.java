/*
 * Finishes the SimulationView it was built with when the attached view is clicked.
 */
package joey.present.view;

import android.view.View;

final class SimulationCloseListener implements View.OnClickListener{
	
	final SimulationView view;
	
	SimulationCloseListener(SimulationView view){
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		this.view.finish();
	}
};
