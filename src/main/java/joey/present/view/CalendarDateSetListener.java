/*
 * Stores the date picked in the dialog on the calendar view, builds selectedDate as year-MM-dd
 * with zero padding, and shows it in dateText.
 */
package joey.present.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class CalendarDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final CalendarView view;
  
  CalendarDateSetListener(CalendarView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onDateSet(DatePicker picker, int year, int month, int day)
  {
    this.view.year = year;
    this.view.month = month;
    this.view.day = day;
    // month is zero-based, so it is shown as month + 1
    if (this.view.month < 9) {
      this.view.selectedDate = (this.view.year + "-0" + (1 + this.view.month));
    } else {
      this.view.selectedDate = (this.view.year + "-" + (1 + this.view.month));
    }
    // Day 5 is appended as "-05" and day 12 as "-12".
    if (this.view.day < 10) {
      this.view.selectedDate = (this.view.selectedDate + "-0" + this.view.day);
    } else {
      this.view.selectedDate = (this.view.selectedDate + "-" + this.view.day);
    }
    this.view.dateText.setText(this.view.selectedDate);
  }
}
