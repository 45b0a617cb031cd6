/*
 * Finishes the NewsView activity it was built with, whichever view was clicked.
 */
package joey.present.view;

import android.view.View;

final class NewsCloseListener implements View.OnClickListener {

	NewsCloseListener(NewsView newsView) {
		this.newsView = newsView;
	}

	final NewsView newsView;

	@Override
	public final void onClick(View view) {
		newsView.finish();
	}
}
