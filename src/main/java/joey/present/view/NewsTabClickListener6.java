/*
 * Selects a news category tab on click. It highlights the clicked button, restores the previous
 * button's plain style, stores the button text as selectedType and loads content through loadTab6.
 */
package joey.present.view;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import tj.goldforeigncurrency.R;

final class NewsTabClickListener6 implements View.OnClickListener {

	NewsTabClickListener6(NewsView newsview) {
		this.newsView = newsview;
	}

	final NewsView newsView;

	@Override
	public final void onClick(View view) {
		Button btn = (Button) view;

		if (btn.equals(newsView.selectedButton))
			return;
		btn.setBackgroundResource(R.drawable.android_menu_on);
		btn.setTextColor(Color.WHITE);

		newsView.selectedButton
				.setBackgroundResource(R.layout.newsbtn);
		newsView.selectedButton.setTextColor(Color.BLACK);

		// selectedType must be set before loadTab6 runs; selectedButton changes last, even if the
		// load threw.
		newsView.selectedType = (String) btn.getText();
		try {
			newsView.loadTab6();
		} catch (Exception e) {
			e.printStackTrace();
		}
		newsView.selectedButton = btn;
	}
}
