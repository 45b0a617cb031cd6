/*
 * Shows a long toast of the "message" string in each message's data Bundle, using the StartView's
 * application context; other Bundle keys are ignored.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class StartToastHandler extends Handler{
	
	final StartView view;
	
	StartToastHandler(StartView view){
		this.view = view;
	} 
	
	@Override
    public void handleMessage(Message msg) {
    	Bundle b = msg.getData();
        String message = b.getString("message");
        
        Toast.makeText(view.getApplicationContext(), message,  
        	     Toast.LENGTH_LONG).show();
    };
};
