package joey.present.view;

import android.app.TabActivity;

/** Skeleton: members its callers use; the owning issue fills in the screen. */
public class MainTab extends TabActivity {

}
