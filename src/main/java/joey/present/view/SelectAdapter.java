/*
 * Lists the maps in SelectView.items, showing each map's "text" value in one row. Each row is
 * tagged with a SelectViewHolder, so its label is looked up only once per view. The count is 0
 * while items is null. getItem returns null and getItemId returns 0, so click handling works from
 * the position alone.
 */
package joey.present.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Map;

import tj.goldforeigncurrency.R;

final class SelectAdapter extends BaseAdapter{
	
	final SelectView view;
	
	SelectAdapter(SelectView selectView){
		this.view = selectView;
	}
	
	@Override
	public int getCount() {
        return this.view.items != null?this.view.items.size():0;
	}

	@Override
	public Object getItem(int position) {
        return null;
	}

	@Override
	public long getItemId(int position) {
	     return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The corner shape is set on every bind, so a reused row takes the shape of its new position.
		if (null == convertView) {
	         convertView = this.view.inflater.inflate(R.layout.selectitem, null);
	       }
	         
	         // Shapes by position: a single row is fully rounded; with three rows, position 0 gets
	         // the top shape, 2 the bottom shape and 1 the plain shape.
	         if(position == 0 && this.view.items.size() == 1){
	        	 convertView.findViewById(R.id.selectitem).setBackgroundResource(R.drawable.corner_round);
	         }else if(position == 0){
	        	 convertView.findViewById(R.id.selectitem).setBackgroundResource(R.drawable.corner_round_top);
	         }else if(position == this.view.items.size() - 1){
	        	 convertView.findViewById(R.id.selectitem).setBackgroundResource(R.drawable.corner_round_bottom);
	         }else{
	        	 convertView.findViewById(R.id.selectitem).setBackgroundResource(R.drawable.corner_shape);
	         }
	     SelectViewHolder holder =  (SelectViewHolder) convertView.getTag();
	       if(null == holder){
	    	 holder = new SelectViewHolder(this.view);
	         convertView.setTag(holder);
             holder.label = (TextView) convertView.findViewById(R.id.selectitem);
	       }
	       
	       Map map = (Map)this.view.items.get(position);
	       holder.label.setText((String)(map.get("text")));
	       
	       return convertView;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	
};
