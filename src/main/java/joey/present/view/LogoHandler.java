/*
 * Applies the alpha value held by LogoView to its logo image and invalidates the image so it
 * redraws with it.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;

final class LogoHandler extends Handler {
	LogoHandler(LogoView lv) {
		this.logoView = lv;
	}

	final LogoView logoView;

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		logoView.logoImage.setAlpha(logoView.alpha);
		logoView.logoImage.invalidate();
	}
}
