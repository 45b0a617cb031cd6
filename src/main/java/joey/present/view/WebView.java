package joey.present.view;

import android.app.Activity;

public class WebView extends Activity {
}
