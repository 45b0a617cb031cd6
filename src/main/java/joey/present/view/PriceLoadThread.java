/*
 * Loads prices for priceView.selected on its own thread, then reports to the handler through a
 * Bundle int "total". A mode-1 load sends 1, a mode-2 load sends 4, and any exception sends 2,
 * with priceView.errorMessage set to empty or to the failure text first. mode starts at 0, in
 * which case run does nothing; requestRefresh sets it to 1. Because run reads mode once, it must
 * be set before start.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class PriceLoadThread extends Thread {

	final PriceViewTTJ priceView;

	/** 1 或 2，决定发送的 total 值 */
	int mode;

	Handler handler;

	PriceLoadThread(PriceViewTTJ priceViewTTJ,Handler h) {
		this.priceView = priceViewTTJ;
		this.handler = h;
	}

	public final void requestRefresh() {
		this.mode = 1;
	}

	public final void run() {
		if (1 == mode) {
			try {
				// 获得清单
				this.priceView.loadPrices(this.priceView.selected);

				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putInt("total", 1);
				msg.setData(b);
				// Set before sendMessage so the handler reads the text that matches this result.
				this.priceView.errorMessage = "";

				handler.sendMessage(msg);
			} catch (Exception e) {
				// 取消进度条
				this.priceView.progressDialog.dismiss();
				// 提示语
				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putInt("total", 2);
				msg.setData(b);
				this.priceView.errorMessage = "无法取得数据！请稍后再试。";
				handler.sendMessage(msg);
			}
		} else if (2 == mode) {
			try {
				// 获得清单
				this.priceView.loadPrices(this.priceView.selected);

				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putInt("total", 4);
				msg.setData(b);
				this.priceView.errorMessage = "";
				
				handler.sendMessage(msg);
			} catch (Exception e) {
				// 取消进度条
				this.priceView.progressDialog.dismiss();
				// 提示语
				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putInt("total", 2);
				msg.setData(b);
				this.priceView.errorMessage = "无法取得数据！请稍后再试。";
				handler.sendMessage(msg);
			}

		}

	}

}
