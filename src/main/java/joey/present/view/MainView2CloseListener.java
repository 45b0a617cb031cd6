/*
 * Finishes the MainView2 activity it was built with, whichever view was clicked.
 */
package joey.present.view;

import android.view.View;

final class MainView2CloseListener implements View.OnClickListener {

	MainView2CloseListener(MainView2 view) {
		this.mainView2 = view;
	}

	final MainView2 mainView2;

	@Override
	public final void onClick(View view) {
		mainView2.finish();
	}
}
