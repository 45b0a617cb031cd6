/*
 * Loads calendar events for the view's selectedDate on a background thread and reports the outcome
 * to the handler as an int under "total" in the message data. A success reports 1 in mode 1 and 4
 * in mode 2, and a failure reports 2. Before each send it writes errorMessage on the shared view
 * so the receiver can show it.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class CalendarFetchThread
  extends Thread
{
  /**
   * Defaults to 0; run sends nothing unless mode is 1 or 2.
   */
  int mode;
  final CalendarView view;
  Handler handler;
  
  CalendarFetchThread(CalendarView view, Handler handler)
  {
    this.view = view;
    this.handler = handler;
  }
  
  public final void requestLoad()
  {
    this.mode = 1;
  }
  
  @Override
  public final void run()
  {
    if (1 == this.mode) {
      try
      {
        this.view.loadEvents(this.view.selectedDate);
        Message message = this.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("total", 1);
        message.setData(data);
        // Clearing errorMessage before the send keeps the receiver from seeing the text of an
        // earlier failure.
        this.view.errorMessage = "";
        this.handler.sendMessage(message);
      }
      catch (Exception e)
      {
        // Any exception from loadEvents closes the progress dialog and reports 2 with a retry
        // message.
        this.view.progressDialog.dismiss();
        Message message = this.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("total", 2);
        message.setData(data);
        this.view.errorMessage = "无法取得数据！请稍后再试。";
        this.handler.sendMessage(message);
      }
    } else if (2 == this.mode) {
      try
      {
        this.view.loadEvents(this.view.selectedDate);
        Message message = this.handler.obtainMessage();
        Bundle data = new Bundle();
        // Mode 2 runs the same load as mode 1 but reports 4.
        data.putInt("total", 4);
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
