/*
 * Dialog button handler that only dismisses the dialog and leaves the calendar view open.
 */
package joey.present.view;

import android.content.DialogInterface;

final class DismissListener2
  implements DialogInterface.OnClickListener
{
  final CalendarView view;
  
  DismissListener2(CalendarView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
