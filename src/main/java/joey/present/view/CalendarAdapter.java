package joey.present.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Map;

import tj.goldforeigncurrency.R;

/**
 * Lists view.events, one map per row with keys Country, Item, Importance, LastValue, Prediction
 * and Actual.
 */
final class CalendarAdapter
  extends BaseAdapter
{
  final CalendarView view;
  
  private CalendarAdapter(CalendarView paramCalendarView)
  {
    this.view = paramCalendarView;
  }
  
  /**
   * The byte only selects this constructor; its value is ignored.
   */
  CalendarAdapter(CalendarView paramCalendarView, byte paramByte)
  {
    this(paramCalendarView);
  }
  
  @Override
  public final int getCount()
  {
    // A null event list shows as an empty list.
    if (this.view.events != null) {
      return this.view.events.size();
    }
    return 0;
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    return null;
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return 0L;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CalendarItemHolder localCalendarItemHolder;
    // New rows are inflated and their views looked up once; recycled rows reuse the holder from
    // the tag.
    if (paramView == null)
    {
      localCalendarItemHolder = new CalendarItemHolder(this.view, (byte)0);
      paramView = this.view.inflater.inflate(R.layout.calendaritem, null);
      localCalendarItemHolder.country = (TextView)paramView.findViewById(R.id.calcountry);
      localCalendarItemHolder.item = (TextView)paramView.findViewById(R.id.calitem);
      localCalendarItemHolder.importance = (TextView)paramView.findViewById(R.id.calimportance);
      localCalendarItemHolder.lastValue = (TextView)paramView.findViewById(R.id.callastvalue);
      localCalendarItemHolder.prediction = (TextView)paramView.findViewById(R.id.calprediction);
      localCalendarItemHolder.actual = (TextView)paramView.findViewById(R.id.calactual);
      paramView.setTag(localCalendarItemHolder);
    }
    else
    {
      localCalendarItemHolder = (CalendarItemHolder)paramView.getTag();
    }
    // Reset to white (-1) on each bind, since a recycled row may still be red from a
    // high-importance entry.
    localCalendarItemHolder.item.setTextColor(-1);
    localCalendarItemHolder.importance.setTextColor(-1);
    // high-importance entries are drawn in red
    if ("高".equals((String)((Map)this.view.events.get(paramInt)).get("Importance")))
    {
      // -65536 is 0xFFFF0000, opaque red.
      localCalendarItemHolder.item.setTextColor(-65536);
      localCalendarItemHolder.importance.setTextColor(-65536);
    }
    // Rows index events directly, so the list must not shrink between getCount and getView.
    localCalendarItemHolder.country.setText((String)((Map)this.view.events.get(paramInt)).get("Country"));
    localCalendarItemHolder.item.setText((String)((Map)this.view.events.get(paramInt)).get("Item"));
    localCalendarItemHolder.importance.setText((String)((Map)this.view.events.get(paramInt)).get("Importance"));
    localCalendarItemHolder.lastValue.setText((String)((Map)this.view.events.get(paramInt)).get("LastValue"));
    localCalendarItemHolder.prediction.setText((String)((Map)this.view.events.get(paramInt)).get("Prediction"));
    localCalendarItemHolder.actual.setText((String)((Map)this.view.events.get(paramInt)).get("Actual"));
    return paramView;
  }
  
  @Override
  public final void notifyDataSetChanged()
  {
    super.notifyDataSetChanged();
  }
}
