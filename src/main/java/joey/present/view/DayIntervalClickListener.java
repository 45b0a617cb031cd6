/*
 * Switches the K-line chart to daily candles when its button is clicked. It then reloads the chart
 * on a background KLineLoadThread in initial mode, behind a cancelable spinner.
 */
package joey.present.view;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;

import tj.goldforeigncurrency.R;

/**
 * KLine日点击监听器
 */
final class DayIntervalClickListener implements View.OnClickListener {

	DayIntervalClickListener(KLineView kLineView) {
		this.kLineView = kLineView;
	}

	final KLineView kLineView;

	@Override
	public final void onClick(View view) {

		Button btn = (Button) view;
		kLineView.timeframe = "1d";
		// 3600 * 1000 * 10 gives 36,000,000; both fields are set before the same-button check, so
		// even a repeat click rewrites them.
		kLineView.span = 3600 * 1000 * 10L;
		if (btn.equals(kLineView.currentButton))
			return;
		kLineView.clearKLine();
		btn.setBackgroundResource(R.drawable.orangebut);

		// currentButton must already be non-null here; it is reassigned only at the end, after the
		// load thread has started.
		kLineView.currentButton.setBackgroundResource(R.drawable.graybluebut);

		kLineView.progressDialog = new ProgressDialog(kLineView);
		kLineView.progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		kLineView.progressDialog.setMessage("取得数据...");
		kLineView.progressDialog.setTitle("请等待");
		kLineView.progressDialog.setCancelable(true);
		kLineView.progressDialog.show();

		kLineView.loadThread = new KLineLoadThread(kLineView, kLineView.handler);
		kLineView.loadThread.setInitialMode();
		kLineView.loadThread.start();

		kLineView.currentButton = btn;
	}
}
