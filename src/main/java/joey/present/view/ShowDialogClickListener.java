package joey.present.view;

import android.view.View;

/**
 * Opens the dialog the calendar view creates for id 0.
 */
final class ShowDialogClickListener
  implements View.OnClickListener
{
  final CalendarView view;
  
  ShowDialogClickListener(CalendarView paramCalendarView)
  {
    this.view = paramCalendarView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.view.showDialog(0);
  }
}
