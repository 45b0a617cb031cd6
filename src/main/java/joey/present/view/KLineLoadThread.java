/*
 * Loads K-line data for view.code off the UI thread and reports the outcome as a Message whose
 * Bundle holds an int under "total". Mode 1 sends 1 on success and mode 2 sends 4. On any
 * exception, either mode dismisses the dialog, sets view.errorText and sends 2. In mode 0, run
 * does nothing.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class KLineLoadThread extends Thread {

	KLineLoadThread(KLineView kline, Handler handler) {
		this.view = kline;
		this.handler = handler;
	}

	/**
	 * Stays 0 until setInitialMode or a direct assignment sets it; run acts only on 1 and 2.
	 */
	int mode;

	public final void setInitialMode() {
		mode = 1;
	}

	final KLineView view;
	Handler handler;

	@Override
	public final void run() {
		Message msg;
		Bundle data;
		if (1 == mode) {
			try {
				view.loadData(view.code);
				msg = handler.obtainMessage();
				data = new Bundle();
				data.putInt("total", 1);
				msg.setData(data);
				// errorText is written before sendMessage, so the handler finds the matching text
				// when it runs.
				view.errorText = "";
				handler.sendMessage(msg);
			} catch (Exception ex) {
				view.progressDialog.dismiss();
				msg = handler.obtainMessage();
				data = new Bundle();
				data.putInt("total", 2);
				msg.setData(data);
				view.errorText = "无法取得数据！请稍后再试。";
				handler.sendMessage(msg);
			}
		} else if (2 == mode)
			try {
				view.loadData(view.code);
				msg = handler.obtainMessage();
				data = new Bundle();
				data.putInt("total", 4);
				msg.setData(data);
				view.errorText = "";
				// Unlike mode 1, a mode-2 success dismisses the progress dialog itself before
				// reporting 4.
				view.progressDialog.dismiss();
				handler.sendMessage(msg);
			} catch (Exception e) {
				view.progressDialog.dismiss();
				msg = handler.obtainMessage();
				data = new Bundle();
				data.putInt("total", 2);
				msg.setData(data);
				view.errorText = "无法取得数据！请稍后再试。";
				handler.sendMessage(msg);
			}
	}
}
