/*
 * Tab button handler for the gold view. It highlights the tapped button, resets the previous one,
 * and copies the button text into newsType. It then calls updateGoldShow and makes the tapped
 * button the new selectedButton.
 */
package joey.present.view;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import tj.goldforeigncurrency.R;

final class GoldTabClickListener implements View.OnClickListener {
	final NewsView newsView;

	GoldTabClickListener(NewsView newsView) {
		this.newsView = newsView;
	}

	@Override
	public final void onClick(View view) {
		Button button = (Button) view;
		if (button.equals(newsView.selectedButton))
			return;
		button.setBackgroundResource(R.drawable.android_menu_on);
		button.setTextColor(Color.WHITE);

		// This must run before selectedButton is overwritten below, or the old button would keep
		// its highlighted style.
		newsView.selectedButton.setBackgroundResource(R.layout.newsbtn);
		newsView.selectedButton.setTextColor(Color.BLACK);

		newsView.newsType = (String) button.getText();
		try {
			newsView.updateGoldShow();
		} catch (Exception e) {
			e.printStackTrace();
		}
		newsView.selectedButton = button;
	}
}
