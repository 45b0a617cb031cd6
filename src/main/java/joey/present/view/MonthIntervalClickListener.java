/*
 * Switches the K-line chart to monthly candles on click and starts an initial-mode KLineLoadThread
 * behind a spinner. Unlike the day, week and five-minute listeners, this switch runs inside a try
 * block.
 */
package joey.present.view;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import tj.goldforeigncurrency.R;

/**
 * KLine月点点击监听器
 */
final class MonthIntervalClickListener implements View.OnClickListener {

	MonthIntervalClickListener(KLineView klineView) {
		this.kLineView = klineView;
	}

	final KLineView kLineView;

	@Override
	public final void onClick(View view) {

		Button btn = (Button) view;
		kLineView.timeframe = "1mon";
		// 3600 * 1000 * 10 = 36,000,000, the same span the day and week listeners use; it is set
		// before the same-button check.
		kLineView.span = 3600 * 1000 * 10L;
		try {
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

			kLineView.loadThread = new KLineLoadThread(kLineView,
					kLineView.handler);
			kLineView.loadThread.setInitialMode();
			kLineView.loadThread.start();

			kLineView.currentButton = btn;
		} catch (Exception e) {
			Toast.makeText(kLineView, "暂无数据", Toast.LENGTH_SHORT)
					.show();
			e.printStackTrace();
		}
	}
}
