/*
 * Binds ranking rows for a RankingActivity list. The row count and getItem come from
 * activity.rankingData, while getView reads the "area", "name" and "syl" strings from the maps in
 * the list passed to the constructor, so both lists must hold the same rows in the same order.
 * Rank numbers are position + 1. Row backgrounds are chosen by position modulo the length of
 * activity.colors.
 */
package joey.present.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import tj.goldforeigncurrency.R;

final class RankingAdapter extends BaseAdapter{
	
	final RankingActivity activity;
	
	public RankingAdapter(RankingActivity activity,Context context, List list) { 
		this.activity = activity;
		// context must be a RankingActivity or this cast throws.
		rankingactivity = (RankingActivity) context; 
	        items = list; 
	} 
	
	@Override
	public int getCount() {
		return activity.rankingData.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.rankingData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < 0 || activity.rankingData.size() <= 0) return null;
		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(rankingactivity); 
			view = inflater.inflate(R.layout.rankingactivity, null);
		}
		TextView areaView = (TextView) view.findViewById(R.id.area);
		TextView noView = (TextView) view.findViewById(R.id.no);
		TextView name = (TextView) view.findViewById(R.id.name);
		TextView syl = (TextView) view.findViewById(R.id.syl);
		Map map = (Map) items.get(position); 
		areaView.setText((String) map.get("area"));
		noView.setText(String.valueOf(position + 1));
		name.setText((String) map.get("name"));
		syl.setText((String) map.get("syl"));
	    // Only color positions 0 and 1 set a background; with three colors, for example, position
	    // 2 gives 2 and keeps whatever background the view already had.
	    int colorPos = position % activity.colors.length;
	    activity.service.log("colorpos->" + colorPos);
	    switch(colorPos){
	    	case 0:
	    		view.setBackgroundColor(activity.getResources().getColor(R.color.item_1));
	    		break;
	    	case 1:
	    		view.setBackgroundColor(activity.getResources().getColor(R.color.item_0));
	    		break;
	    		
	    }	    
		return view;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		
	}
	
	private RankingActivity rankingactivity;
	private List items; // 存放要动态显示的列表项 
};
