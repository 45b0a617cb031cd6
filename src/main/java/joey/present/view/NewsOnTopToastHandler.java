/*
 * Shows the string stored under "message" in each Message as a long toast, built on the service's
 * application context.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class NewsOnTopToastHandler extends Handler {
	NewsOnTopToastHandler(NewsOnTopService service) {
		this.service = service;
	}

	final NewsOnTopService service;

	@Override
	public final void handleMessage(Message msg) {
		Bundle b = msg.getData();
		String text = b.getString("message");
		Toast.makeText(this.service.getApplicationContext(), text,Toast.LENGTH_LONG).show();
	}
}
