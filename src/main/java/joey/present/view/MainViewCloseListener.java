/*
 * Finishes the MainView activity it was built with, whichever view was clicked.
 */
package joey.present.view;

import android.view.View;

final class MainViewCloseListener implements View.OnClickListener {

	MainViewCloseListener(MainView mainview) {
		this.mainView = mainview;
	}

	final MainView mainView;

	@Override
	public final void onClick(View view) {
		mainView.finish();
	}
}
