/*
 * Click handler that finishes the AnalystView activity it was built with, closing that screen.
 */
package joey.present.view;

import android.view.View;

final class FinishActivityListener implements View.OnClickListener {
	final AnalystView analystView;

	FinishActivityListener(AnalystView analystView) {
		this.analystView = analystView;
	}

	//退出此Activity
	@Override
	public final void onClick(View v) {
		analystView.finish();
	}
}
