package joey.present.view;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses the dialog; the calendar stays open.
 */
final class DismissListener2
  implements DialogInterface.OnClickListener
{
  final CalendarView view;
  
  DismissListener2(CalendarView paramCalendarView)
  {
    this.view = paramCalendarView;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
