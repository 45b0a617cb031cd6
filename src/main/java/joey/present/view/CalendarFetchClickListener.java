/*
 * Starts a calendar load once a date is chosen. It shows a cancelable spinner dialog on the
 * calendar view, then starts a CalendarFetchThread that reports to the view's handler.
 */
package joey.present.view;

import android.app.ProgressDialog;
import android.view.View;

final class CalendarFetchClickListener
  implements View.OnClickListener
{
  final CalendarView view;
  
  CalendarFetchClickListener(CalendarView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    // With an empty selectedDate the click does nothing.
    if (!"".equals(this.view.selectedDate))
    {
      this.view.progressDialog = new ProgressDialog(this.view);
      this.view.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      this.view.progressDialog.setMessage("取得数据...");
      this.view.progressDialog.setTitle("请等待");
      this.view.progressDialog.setCancelable(true);
      this.view.progressDialog.show();
      this.view.fetchThread = new CalendarFetchThread(this.view, this.view.handler);
      // requestLoad must run before start so run sees mode 1; with the default mode 0, run does
      // nothing.
      this.view.fetchThread.requestLoad();
      this.view.fetchThread.start();
    }
  }
}
