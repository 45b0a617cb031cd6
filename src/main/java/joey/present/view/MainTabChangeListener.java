package joey.present.view;

import android.content.Intent;
import android.widget.TabHost;

final class MainTabChangeListener implements TabHost.OnTabChangeListener {

	MainTabChangeListener(MainTab maintab) {
		this.tabHost = maintab;
	}

	final MainTab tabHost;

	/**
	 * Only "tab1" reacts. It starts StartView, then finishes this tab host.
	 */
	@Override
	public final void onTabChanged(String tabId) {
		if ("tab1".equals(tabId)) {
			Intent i = new Intent(this.tabHost, StartView.class);
			i.addCategory(Intent.CATEGORY_HOME);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.tabHost.startActivity(i);
			this.tabHost.finish();
		}
	}
}
