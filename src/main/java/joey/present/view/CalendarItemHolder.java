package joey.present.view;

import android.widget.TextView;

/**
 * Holds a row's text views in its tag so recycled rows skip findViewById.
 */
final class CalendarItemHolder
{
  public TextView country;
  public TextView item;
  public TextView importance;
  public TextView lastValue;
  public TextView prediction;
  public TextView actual;
  final CalendarView view;
  
  private CalendarItemHolder(CalendarView paramCalendarView)
  {
    this.view = paramCalendarView;
  }
  
  /**
   * The byte only selects this constructor; its value is ignored.
   */
  CalendarItemHolder(CalendarView paramCalendarView, byte paramByte)
  {
    this(paramCalendarView);
  }
}
