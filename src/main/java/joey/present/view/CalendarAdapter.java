/*
 * Turns the calendar view's events list into rows of the calendaritem layout. Each entry is a map
 * whose String values sit under Country, Item, Importance, LastValue, Prediction and Actual.
 * getView keeps a row's six text views in a CalendarItemHolder stored as that row's tag, so a
 * recycled row skips the lookups. The adapter reads events straight from the view on every call,
 * so the view has to call notifyDataSetChanged after it replaces or changes that list.
 */
package joey.present.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Map;

import tj.goldforeigncurrency.R;

final class CalendarAdapter
  extends BaseAdapter
{
  final CalendarView view;
  
  private CalendarAdapter(CalendarView view)
  {
    this.view = view;
  }
  
  CalendarAdapter(CalendarView view, byte unused)
  {
    this(view);
  }
  
  @Override
  public final int getCount()
  {
    // With no events list yet the list has zero rows, so getView is never asked to read the null
    // list.
    if (this.view.events != null) {
      return this.view.events.size();
    }
    return 0;
  }
  
  @Override
  public final Object getItem(int position)
  {
    // Rows are not exposed as items: every position gives a null item and the id 0.
    return null;
  }
  
  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CalendarItemHolder holder;
    // A new row is inflated once and its text views are looked up and kept in a holder set as its
    // tag; a recycled row reuses the holder from its tag.
    if (convertView == null)
    {
      holder = new CalendarItemHolder(this.view, (byte)0);
      convertView = this.view.inflater.inflate(R.layout.calendaritem, null);
      holder.country = (TextView)convertView.findViewById(R.id.calcountry);
      holder.item = (TextView)convertView.findViewById(R.id.calitem);
      holder.importance = (TextView)convertView.findViewById(R.id.calimportance);
      holder.lastValue = (TextView)convertView.findViewById(R.id.callastvalue);
      holder.prediction = (TextView)convertView.findViewById(R.id.calprediction);
      holder.actual = (TextView)convertView.findViewById(R.id.calactual);
      convertView.setTag(holder);
    }
    else
    {
      holder = (CalendarItemHolder)convertView.getTag();
    }
    // Reset to white on each bind, since a recycled row may still be red from a
    // high-importance entry.
    holder.item.setTextColor(Color.WHITE);
    holder.importance.setTextColor(Color.WHITE);
    // high-importance entries are drawn in red
    if ("高".equals(((Map)this.view.events.get(position)).get("Importance")))
    {
      holder.item.setTextColor(Color.RED);
      holder.importance.setTextColor(Color.RED);
    }
    // Each value is cast to String, so a map holding another type under one of these keys throws
    // ClassCastException here.
    holder.country.setText((String)((Map)this.view.events.get(position)).get("Country"));
    holder.item.setText((String)((Map)this.view.events.get(position)).get("Item"));
    holder.importance.setText((String)((Map)this.view.events.get(position)).get("Importance"));
    holder.lastValue.setText((String)((Map)this.view.events.get(position)).get("LastValue"));
    holder.prediction.setText((String)((Map)this.view.events.get(position)).get("Prediction"));
    holder.actual.setText((String)((Map)this.view.events.get(position)).get("Actual"));
    return convertView;
  }
  
  @Override
  public final void notifyDataSetChanged()
  {
    super.notifyDataSetChanged();
  }
}
