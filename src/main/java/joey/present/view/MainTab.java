/*
 * Builds two tabs from the extras that SelectView passes: an empty placeholder tagged tab1, and
 * the PriceViewTTJ list of the chosen market, which gets selected and selectedname as selectkey
 * and title.
 */
package joey.present.view;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

/**
 * Tabs of the market chosen in SelectView (extras selected, selectedname, selectedex, btn): "tab1"
 * goes home, the next tab shows the market's price list.
 */
public class MainTab extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras must be present: a missing bundle fails on the first getString, and a missing
		// or non-numeric btn fails in Integer.parseInt.
		Bundle extras = getIntent().getExtras();
		Intent prices = new Intent(this, PriceViewTTJ.class);
		prices.putExtra("selectkey", extras.getString("selected"));
		prices.putExtra("title", extras.getString("selectedname"));
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("首页").setContent(new TabHost.TabContentFactory() {

			@Override
			public View createTabContent(String tag) {
				// The placeholder tab's content is an empty view.
				return new View(MainTab.this);
			}

		}));
		tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(extras.getString("selectedname")).setContent(prices));
		// btn: 选中的行情页，首页之后从0数起
		tabHost.setCurrentTab(1 + Integer.parseInt(extras.getString("btn")));
		// Registered after setCurrentTab, so the initial selection does not reach
		// MainTabChangeListener. With btn "0" the current tab is 1, the price list.
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
	}
}
