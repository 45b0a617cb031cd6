/*
 * Handler bound to a SimulationView whose handleMessage takes no action for any message, including
 * codes 1 and 2.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;

final class SimulationHandler extends Handler{
	
	final SimulationView view;
	
	SimulationHandler(SimulationView view){
		this.view = view;
	}
	
	public void handleMessage(Message msg){
        
        switch(msg.what){
          
          case 1:
        	  break;
          case 2:
        	  break;
        }
    }
};
