/*
 * Switches the K-line chart to five-minute candles on click and starts a fresh initial-mode load
 * on a KLineLoadThread, which reports back through kLineView.handler.
 */
package joey.present.view;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;

import tj.goldforeigncurrency.R;

/**
 * KLine5分钟点击监听器
 */
final class FiveMinuteIntervalClickListener implements View.OnClickListener {

	FiveMinuteIntervalClickListener(KLineView kLineView) {
		this.kLineView = kLineView;
	}

	final KLineView kLineView;

	@Override
	public final void onClick(View view) {
		Button btn = (Button) view;
		kLineView.timeframe = "5m";
		// Span is 300 here, against 36,000,000 in the day, week and month listeners; it is set
		// even when the click is a repeat.
		kLineView.span = 300L;
		if (btn.equals(kLineView.currentButton))
			return;
		// A click on the already-selected button returns above, so the chart is only cleared and
		// reloaded on a real change.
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

		kLineView.loadThread = new KLineLoadThread(kLineView, kLineView.handler);
		kLineView.loadThread.setInitialMode();
		kLineView.loadThread.start();

		kLineView.currentButton = btn;
	}
}
