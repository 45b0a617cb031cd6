/*
 * Holds the six text views of one calendar row so CalendarAdapter can reuse them through the row's
 * tag without looking them up again.
 */
package joey.present.view;

import android.widget.TextView;

final class CalendarItemHolder
{
  public TextView country;
  public TextView item;
  public TextView importance;
  public TextView lastValue;
  public TextView prediction;
  public TextView actual;
  final CalendarView view;
  
  private CalendarItemHolder(CalendarView view)
  {
    this.view = view;
  }
  
  CalendarItemHolder(CalendarView view, byte unused)
  {
    this(view);
  }
}
