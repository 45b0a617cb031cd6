/*
 * Tab button handler for the news view. On a tap on an unselected button, it highlights that
 * button, resets the previous one, and sets newsType to the button text. It then reloads through
 * updateNews and records the button as selectedButton.
 */
package joey.present.view;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import tj.goldforeigncurrency.R;

final class NewsTabClickListener implements View.OnClickListener {
		final NewsView newsView;

		NewsTabClickListener(NewsView newsView) {
			this.newsView = newsView;
		}

		@Override
		public final void onClick(View view) {
			Button button = (Button) view;
			//如果按钮为已选按钮则直接返回
			if(button.equals(newsView.selectedButton)) return;
			button.setBackgroundResource(R.drawable.android_menu_on);
			button.setTextColor(Color.WHITE);
			// The old button is still held in selectedButton at this point, so it can be reset
			// before being replaced.
			newsView.selectedButton.setBackgroundResource(R.layout.newsbtn);
			newsView.selectedButton.setTextColor(Color.BLACK);
			newsView.newsType = (String) button.getText();

			// Any exception from updateNews is printed and swallowed, so the tab still becomes the
			// selected one even when the reload fails.
			try {
				newsView.updateNews();
			} catch (Exception e) {
				e.printStackTrace();
			}
			newsView.selectedButton = button;
		}
	}
