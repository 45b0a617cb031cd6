package joey.present.view;

import android.app.Activity;
import android.widget.ImageView;

/** Skeleton: members its callers use; the owning issue fills in the screen. */
public class LogoView extends Activity {
	int phase;
	int alpha;
	ImageView logoImage;

	void advanceLogo() {
	}

	void updateAlpha() {
	}
}
