/*
 * Shows the splash screen. onCreate starts NewsOnTopService and a thread running
 * LogoAnimationRunnable. advanceLogo sets phase 1; after that, each updateAlpha call adds 15 to
 * alpha and messages LogoHandler. When alpha reaches 255, StartView is opened through the handler
 * and the splash finishes.
 */
package joey.present.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import tj.goldforeigncurrency.R;

/**
 * Splash screen and the app's start: starts the news flash service, fades the logo in through
 * LogoAnimationRunnable and LogoHandler, then opens StartView.
 */
public class LogoView extends Activity {

	/** 0 waiting, 1 fading in, 2 done. */
	int phase;
	int alpha;
	ImageView logoImage;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logoview);
		logoImage = (ImageView) findViewById(R.id.logo);
		// alpha starts at 0, so the logo begins fully transparent.
		logoImage.setAlpha(alpha);
		handler = new LogoHandler(this);
		startService(new Intent(this, NewsOnTopService.class));
		new Thread(new LogoAnimationRunnable(this)).start();
	}

	void advanceLogo() {
		phase = 1;
	}

	/** One fade step; at full opacity the splash ends and the home screen opens. */
	void updateAlpha() {
		if (phase == 1) {
			// Steps of 15 reach 255 exactly after 17 calls: 0, 15, 30 and so on up to 255.
			alpha = Math.min(alpha + 15, 255);
			if (alpha == 255) {
				// Phase 2 makes later calls skip the fade, so StartView is opened only once.
				phase = 2;
				// Posted through handler instead of being run on the calling thread.
				handler.post(new Runnable() {
					public void run() {
						startActivity(new Intent(LogoView.this, StartView.class));
						finish();
					}
				});
			}
		}
		// Sent on every call, including before phase 1 and after phase 2.
		handler.sendEmptyMessage(0);
	}
}
