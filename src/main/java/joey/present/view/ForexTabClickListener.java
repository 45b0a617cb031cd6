/*
 * Tab button handler. When a button other than the current one is tapped, it swaps the highlight
 * styles between the two buttons and stores the button text as NewsView.newsType. It then calls
 * updateDaren and finally records the button as selectedButton.
 */
package joey.present.view;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import tj.goldforeigncurrency.R;

final class ForexTabClickListener implements View.OnClickListener {
	final NewsView newsView;

	ForexTabClickListener(NewsView newsView) {
		this.newsView = newsView;
	}

	@Override
	public final void onClick(View view) {
		Button button = (Button) view;
		
		// Tapping the tab that is already selected does nothing, so no reload happens.
		if(button.equals(newsView.selectedButton)) return;
		button.setBackgroundResource(R.drawable.android_menu_on);
		button.setTextColor(Color.WHITE);
		
		// The old selection is restyled through selectedButton, which still points at it here.
		newsView.selectedButton.setBackgroundResource(R.layout.newsbtn);
		newsView.selectedButton.setTextColor(Color.BLACK);
		
		newsView.newsType = (String) button.getText();
		try {
			newsView.updateDaren();
		} catch (Exception e) {
			e.printStackTrace();
		}
		newsView.selectedButton = button;
	}
}
