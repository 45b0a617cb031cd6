package joey.present.view;

import android.app.Activity;

public class MainView2 extends Activity {
}
