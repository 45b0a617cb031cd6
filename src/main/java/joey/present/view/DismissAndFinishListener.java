/*
 * Dialog button handler that dismisses the dialog first and then finishes the calendar view.
 */
package joey.present.view;

import android.content.DialogInterface;

final class DismissAndFinishListener
  implements DialogInterface.OnClickListener
{
  final CalendarView view;
  
  DismissAndFinishListener(CalendarView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.view.finish();
  }
}
