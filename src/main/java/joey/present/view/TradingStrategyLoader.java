/*
 * Loads trading strategy data for a tradingstrategyNewView on a background thread. "total" is 1
 * after initialization, 3 after a load, 4 after a mode 2 load, and 2 on failure. Before each send
 * the thread sets the view's errorMessage, empty on success or a user-facing text on failure.
 * Callers pick the steps with setMode before start: mode 0 uses an empty key, and modes 1 to 4 use
 * the view's currentKey.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

// Runs the load chosen by mode and reports the outcome to the handler under "total".
final class TradingStrategyLoader
  extends Thread
{
  /**
   * Defaults to 0, which initializes and then loads; any value outside 0 to 4 makes run send
   * nothing.
   */
  int mode;
  final tradingstrategyNewView view;
  Handler handler;
  
  TradingStrategyLoader(tradingstrategyNewView view, Handler handler)
  {
    this.view = view;
    this.handler = handler;
  }
  
  public final void setMode(int mode)
  {
    // Must be set before start, because run picks its branch from mode when the thread runs.
    this.mode = mode;
  }
  
  @Override
  public final void run()
  {
    if (this.mode == 0) {
      try
      {
        // On success mode 0 sends two messages: 1 after initialize, then 3 after the first load
        // with an empty key.
        tradingstrategyNewView.initialize(this.view);
        this.view.errorMessage = "";
        Message message = this.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("total", 1);
        message.setData(data);
        this.handler.sendMessage(message);
      }
      catch (Exception e)
      {
        this.view.progressDialog.dismiss();
        this.view.errorMessage = "无法初始化程序！请检查网络问题，重启程序";
        Message message = this.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("total", 2);
        message.setData(data);
        this.handler.sendMessage(message);
        // Returning here skips the data load, so a failed initialization sends only message 2.
        return;
      }
      try
      {
        tradingstrategyNewView.loadData(this.view, "", false);
        // The dialog is dismissed only after the load, so it stays up through the initialization
        // message.
        this.view.progressDialog.dismiss();
        Message message = this.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("total", 3);
        message.setData(data);
        this.view.errorMessage = "";
        this.handler.sendMessage(message);
      }
      catch (Exception e)
      {
        this.view.progressDialog.dismiss();
        Message message = this.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("total", 2);
        message.setData(data);
        this.view.errorMessage = "无法取得数据！请稍后再试。";
        this.handler.sendMessage(message);
      }
    } else if (this.mode == 1) {
      try
      {
        // Mode 1 loads for the view's currentKey and reports 3, like the second step of mode 0.
        tradingstrategyNewView.loadData(this.view, this.view.currentKey, false);
        this.view.progressDialog.dismiss();
        Message message = this.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("total", 3);
        message.setData(data);
        this.view.errorMessage = "";
        this.handler.sendMessage(message);
      }
      catch (Exception e)
      {
        this.view.progressDialog.dismiss();
        Message message = this.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("total", 2);
        message.setData(data);
        this.view.errorMessage = "无法取得数据！请稍后再试。";
        this.handler.sendMessage(message);
      }
    } else if (this.mode == 2) {
      try
      {
        // Mode 2 runs the same load as mode 1 but reports 4, and a failure sends no message and
        // leaves errorMessage and the dialog as they were.
        tradingstrategyNewView.loadData(this.view, this.view.currentKey, false);
        this.view.progressDialog.dismiss();
        Message message = this.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("total", 4);
        message.setData(data);
        this.view.errorMessage = "";
        this.handler.sendMessage(message);
      }
      catch (Exception e)
      {
        // failures in this mode are ignored
      }
    } else if (this.mode == 3) {
      try
      {
        // Mode 3 differs from mode 1 only in passing true as the last loadData argument.
        tradingstrategyNewView.loadData(this.view, this.view.currentKey, true);
        this.view.progressDialog.dismiss();
        Message message = this.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("total", 3);
        message.setData(data);
        this.view.errorMessage = "";
        this.handler.sendMessage(message);
      }
      catch (Exception e)
      {
        this.view.progressDialog.dismiss();
        Message message = this.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("total", 2);
        message.setData(data);
        this.view.errorMessage = "无法取得数据！请稍后再试。";
        this.handler.sendMessage(message);
      }
    } else if (this.mode == 4) {
      try
      {
        // reloadData gets false when the view's type is exactly "0" and true for any other value,
        // including null.
        if ("0".equals(this.view.type)) {
          try
          {
            tradingstrategyNewView.reloadData(this.view, this.view.currentKey, false);
          }
          catch (Exception e)
          {
            // Each reloadData exception is printed and swallowed, so mode 4 still reports 3 with
            // an empty errorMessage after a failed reload.
            e.printStackTrace();
          }
        } else {
          try
          {
            tradingstrategyNewView.reloadData(this.view, this.view.currentKey, true);
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
        // Because each reloadData call catches its own exceptions, a reload failure never reaches
        // the outer catch below.
        Message message = this.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("total", 3);
        message.setData(data);
        this.view.errorMessage = "";
        this.handler.sendMessage(message);
      }
      catch (Exception e)
      {
        this.view.progressDialog.dismiss();
        Message message = this.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("total", 2);
        message.setData(data);
        this.view.errorMessage = "无法取得数据！请稍后再试。";
        this.handler.sendMessage(message);
      }
    }
  }
}
