/*
 * Switches the K-line chart to weekly candles on click and starts an initial-mode KLineLoadThread
 * behind a cancelable spinner, reporting through kLineView.handler.
 */
package joey.present.view;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;

import tj.goldforeigncurrency.R;

/**
 * KLine周点击监听器
 */
final class WeekIntervalClickListener implements View.OnClickListener {

	WeekIntervalClickListener(KLineView kLineView) {
		this.kLineView = kLineView;
	}

	final KLineView kLineView;

	@Override
	public final void onClick(View view) {

		Button btn = (Button) view;
		kLineView.timeframe = "1w";
		// 3600 * 1000 * 10 = 36,000,000; timeframe and span are rewritten even when the click is
		// on the button already selected.
		kLineView.span = 3600 * 1000 * 10L;
		if (btn.equals(kLineView.currentButton))
			return;
		kLineView.clearKLine();
		btn.setBackgroundResource(R.drawable.orangebut);

		kLineView.currentButton.setBackgroundResource(R.drawable.graybluebut);

		kLineView.progressDialog = new ProgressDialog(kLineView);
		kLineView.progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		kLineView.progressDialog.setMessage("取得数据...");
		kLineView.progressDialog.setTitle("请等待");
		kLineView.progressDialog.setCancelable(true);
		kLineView.progressDialog.show();

		// The previous button is reset above before currentButton is reassigned here, so exactly
		// the clicked button stays highlighted.
		kLineView.loadThread = new KLineLoadThread(kLineView, kLineView.handler);
		kLineView.loadThread.setInitialMode();
		kLineView.loadThread.start();

		kLineView.currentButton = btn;
	}
}
