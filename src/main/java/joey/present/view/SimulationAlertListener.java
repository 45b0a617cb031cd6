/*
 * Confirm-button handler for SimulationPhoneSubmitTask alerts; its onClick does nothing, and the
 * alert closes itself on the click.
 */
package joey.present.view;

import android.content.DialogInterface;

final class SimulationAlertListener implements DialogInterface.OnClickListener{
	
	final SimulationPhoneSubmitTask task;
	
	SimulationAlertListener(SimulationPhoneSubmitTask task){
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
};
