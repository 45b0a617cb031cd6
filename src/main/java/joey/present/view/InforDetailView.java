package joey.present.view;

import android.app.Activity;

public class InforDetailView extends Activity {
}
