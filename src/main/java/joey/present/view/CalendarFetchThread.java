package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Loads events for view.selectedDate off the UI thread; reports under "total" 1 or 4 on success, 2
 * on failure.
 */
final class CalendarFetchThread
  extends Thread
{
  int mode;
  final CalendarView view;
  Handler handler;
  
  CalendarFetchThread(CalendarView paramCalendarView, Handler paramHandler)
  {
    this.view = paramCalendarView;
    this.handler = paramHandler;
  }
  
  /**
   * The only setter for mode; if it is not called, mode stays 0 and run does nothing.
   */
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
        // Only the failure path dismisses the progress dialog here.
        this.view.loadEvents(this.view.selectedDate);
        Message localMessage2 = this.handler.obtainMessage();
        Bundle localBundle2 = new Bundle();
        localBundle2.putInt("total", 1);
        localMessage2.setData(localBundle2);
        // errorMessage is set before sending, so the handler reads the text matching the code.
        this.view.errorMessage = "";
        this.handler.sendMessage(localMessage2);
      }
      catch (Exception localException1)
      {
        this.view.progressDialog.dismiss();
        Message localMessage1 = this.handler.obtainMessage();
        Bundle localBundle1 = new Bundle();
        localBundle1.putInt("total", 2);
        localMessage1.setData(localBundle1);
        this.view.errorMessage = "无法取得数据！请稍后再试。";
        this.handler.sendMessage(localMessage1);
      }
    } else if (2 == this.mode) {
      // Mode 2 differs from mode 1 only in its success code, 4.
      try
      {
        this.view.loadEvents(this.view.selectedDate);
        Message localMessage4 = this.handler.obtainMessage();
        Bundle localBundle4 = new Bundle();
        localBundle4.putInt("total", 4);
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
    }
  }
}
