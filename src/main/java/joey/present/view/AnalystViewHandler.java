/*
 * Keeps a reference to an AnalystView, and its handleMessage takes no action on any message.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;

final class AnalystViewHandler extends Handler {
	AnalystViewHandler(AnalystView analystView) {
		this.analystView = analystView;
	}

	final AnalystView analystView;

	@Override
	public final void handleMessage(Message message) {
	}
}
