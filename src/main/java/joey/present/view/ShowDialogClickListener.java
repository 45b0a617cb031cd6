/*
 * Opens the calendar view's managed dialog with id 0 through showDialog when clicked.
 */
package joey.present.view;

import android.view.View;

final class ShowDialogClickListener
  implements View.OnClickListener
{
  final CalendarView view;
  
  ShowDialogClickListener(CalendarView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    this.view.showDialog(0);
  }
}
