/*
 * Closes the calendar view by calling finish when the attached view is clicked.
 */
package joey.present.view;

import android.view.View;

final class FinishClickListener
  implements View.OnClickListener
{
  final CalendarView view;
  
  FinishClickListener(CalendarView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    this.view.finish();
  }
}
