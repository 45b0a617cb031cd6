/*
 * When the tab with id "tab1" is selected, opens StartView with CLEAR_TOP and the home category,
 * then finishes MainTab; any other tab id is ignored.
 */
package joey.present.view;

import android.content.Intent;
import android.widget.TabHost;

final class MainTabChangeListener implements TabHost.OnTabChangeListener {

	MainTabChangeListener(MainTab maintab) {
		this.mainTab = maintab;
	}

	final MainTab mainTab;

	@Override
	public final void onTabChanged(String tabId) {
		if ("tab1".equals(tabId)) {
			Intent i = new Intent(this.mainTab, StartView.class);
			i.addCategory(Intent.CATEGORY_HOME);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.mainTab.startActivity(i);
			this.mainTab.finish();
		}
	}
}
