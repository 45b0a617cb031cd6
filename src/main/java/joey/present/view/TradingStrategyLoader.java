package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

// Runs the load chosen by mode and reports the outcome to the handler under "total".
final class TradingStrategyLoader
  extends Thread
{
  /**
   * Selects the load: 0 initialises then loads with an empty key, 1 to 3 load currentKey, 4
   * reloads it. Any other value makes run send nothing.
   */
  int mode;
  final tradingstrategyNewView view;
  Handler handler;
  
  TradingStrategyLoader(tradingstrategyNewView paramtradingstrategyNewView, Handler paramHandler)
  {
    this.view = paramtradingstrategyNewView;
    this.handler = paramHandler;
  }
  
  /**
   * Must be called before start(), because run reads mode on the worker thread.
   */
  public final void setMode(int paramInt)
  {
    this.mode = paramInt;
  }
  
  @Override
  public final void run()
  {
    // Codes sent under "total": 1 initialised, 2 failed (errorMessage set), 3 loaded, 4 loaded in
    // mode 2.
    if (this.mode == 0) {
      // Loading needs initialisation; if it throws, code 2 is sent and the load is skipped.
      try
      {
        tradingstrategyNewView.initialize(this.view);
        // Cleared before each success message so the handler never shows an earlier failure text.
        this.view.errorMessage = "";
        Message localMessage2 = this.handler.obtainMessage();
        Bundle localBundle2 = new Bundle();
        localBundle2.putInt("total", 1);
        localMessage2.setData(localBundle2);
        this.handler.sendMessage(localMessage2);
      }
      catch (Exception localException1)
      {
        this.view.progressDialog.dismiss();
        this.view.errorMessage = "无法初始化程序！请检查网络问题，重启程序";
        Message localMessage1 = this.handler.obtainMessage();
        Bundle localBundle1 = new Bundle();
        localBundle1.putInt("total", 2);
        localMessage1.setData(localBundle1);
        this.handler.sendMessage(localMessage1);
        return;
      }
      // Mode 0 sends two messages: 1 after initialisation, then 3 or 2 after the load.
      try
      {
        tradingstrategyNewView.loadData(this.view, "", false);
        this.view.progressDialog.dismiss();
        Message localMessage4 = this.handler.obtainMessage();
        Bundle localBundle4 = new Bundle();
        localBundle4.putInt("total", 3);
        localMessage4.setData(localBundle4);
        this.view.errorMessage = "";
        this.handler.sendMessage(localMessage4);
      }
      catch (Exception localException2)
      {
        this.view.progressDialog.dismiss();
        Message localMessage3 = this.handler.obtainMessage();
        Bundle localBundle3 = new Bundle();
        localBundle3.putInt("total", 2);
        localMessage3.setData(localBundle3);
        this.view.errorMessage = "无法取得数据！请稍后再试。";
        this.handler.sendMessage(localMessage3);
      }
    } else if (this.mode == 1) {
      try
      {
        tradingstrategyNewView.loadData(this.view, this.view.currentKey, false);
        this.view.progressDialog.dismiss();
        Message localMessage10 = this.handler.obtainMessage();
        Bundle localBundle10 = new Bundle();
        localBundle10.putInt("total", 3);
        localMessage10.setData(localBundle10);
        this.view.errorMessage = "";
        this.handler.sendMessage(localMessage10);
      }
      catch (Exception localException9)
      {
        this.view.progressDialog.dismiss();
        Message localMessage9 = this.handler.obtainMessage();
        Bundle localBundle9 = new Bundle();
        localBundle9.putInt("total", 2);
        localMessage9.setData(localBundle9);
        this.view.errorMessage = "无法取得数据！请稍后再试。";
        this.handler.sendMessage(localMessage9);
      }
    } else if (this.mode == 2) {
      // Mode 2 reports success as 4 and sends no message on failure.
      try
      {
        tradingstrategyNewView.loadData(this.view, this.view.currentKey, false);
        this.view.progressDialog.dismiss();
        Message localMessage8 = this.handler.obtainMessage();
        Bundle localBundle8 = new Bundle();
        localBundle8.putInt("total", 4);
        localMessage8.setData(localBundle8);
        this.view.errorMessage = "";
        this.handler.sendMessage(localMessage8);
      }
      catch (Exception localException8)
      {
        // failures in this mode are ignored
      }
    } else if (this.mode == 3) {
      // Same as mode 1 except loadData gets true as its third argument.
      try
      {
        tradingstrategyNewView.loadData(this.view, this.view.currentKey, true);
        this.view.progressDialog.dismiss();
        Message localMessage7 = this.handler.obtainMessage();
        Bundle localBundle7 = new Bundle();
        localBundle7.putInt("total", 3);
        localMessage7.setData(localBundle7);
        this.view.errorMessage = "";
        this.handler.sendMessage(localMessage7);
      }
      catch (Exception localException7)
      {
        this.view.progressDialog.dismiss();
        Message localMessage6 = this.handler.obtainMessage();
        Bundle localBundle6 = new Bundle();
        localBundle6.putInt("total", 2);
        localMessage6.setData(localBundle6);
        this.view.errorMessage = "无法取得数据！请稍后再试。";
        this.handler.sendMessage(localMessage6);
      }
    } else if (this.mode == 4) {
      try
      {
        // Type "0" reloads with false; any other type, null included, reloads with true.
        if ("0".equals(this.view.type)) {
          try
          {
            tradingstrategyNewView.reloadData(this.view, this.view.currentKey, false);
          }
          catch (Exception localException6)
          {
            // A reload failure is only printed, so mode 4 still reports 3; the outer catch covers
            // failures while building or sending the message.
            localException6.printStackTrace();
          }
        } else {
          try
          {
            tradingstrategyNewView.reloadData(this.view, this.view.currentKey, true);
          }
          catch (Exception localException5)
          {
            localException5.printStackTrace();
          }
        }
        Message localMessage5 = this.handler.obtainMessage();
        Bundle localBundle5 = new Bundle();
        localBundle5.putInt("total", 3);
        localMessage5.setData(localBundle5);
        this.view.errorMessage = "";
        this.handler.sendMessage(localMessage5);
      }
      catch (Exception localException3)
      {
        this.view.progressDialog.dismiss();
        Message localMessage1 = this.handler.obtainMessage();
        Bundle localBundle1 = new Bundle();
        localBundle1.putInt("total", 2);
        localMessage1.setData(localBundle1);
        this.view.errorMessage = "无法取得数据！请稍后再试。";
        this.handler.sendMessage(localMessage1);
      }
    }
  }
}
