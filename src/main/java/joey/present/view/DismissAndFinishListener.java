package joey.present.view;

import android.content.DialogInterface;

/**
 * Dialog button that dismisses the dialog first, then closes the calendar activity.
 */
final class DismissAndFinishListener
  implements DialogInterface.OnClickListener
{
  final CalendarView view;
  
  DismissAndFinishListener(CalendarView paramCalendarView)
  {
    this.view = paramCalendarView;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    this.view.finish();
  }
}
