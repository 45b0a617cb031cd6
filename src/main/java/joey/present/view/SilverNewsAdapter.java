/*
 * Binds news rows for a SilverStrategy. The count and getItem come from strategy.newsData. getView
 * reads the "newsTypeHead" and "newsTypeTime" strings from the maps in the constructor's list and
 * shows both in black. Rows are inflated from newslistitems through the context cast to
 * SilverStrategy, and a recycled view is reused as it is.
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

final class SilverNewsAdapter extends BaseAdapter { 

	private List items; // 存放要动态显示的列表项
    /**
     * Holds the context argument, read only to inflate rows.
     */
    private SilverStrategy silverstrategy;
    final SilverStrategy strategy;
    
    public SilverNewsAdapter(SilverStrategy silverStrategy,Context context, List list) { 
    	this.strategy = silverStrategy;
    	// context must be a SilverStrategy or this cast throws.
    	silverstrategy = (SilverStrategy) context; 
        items = list; 
    }
	
	@Override
	public int getCount() {
		return strategy.newsData.size();
	}

	@Override
	public Object getItem(int position) {
		return strategy.newsData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < 0 || strategy.newsData.size() <= 0) return null;
		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(silverstrategy); 
			view = inflater.inflate(R.layout.newslistitems, null);
		}
		TextView newsHead = (TextView) view.findViewById(R.id.newsHead);
		TextView newsTime = (TextView) view.findViewById(R.id.newsTime);
		
		// The position indexes the constructor's list, so that list must be at least as long as
		// newsData.
		Map map = (Map) items.get(position); 
		newsHead.setText((String) map.get("newsTypeHead"));
		newsTime.setText((String) map.get("newsTypeTime"));
		newsHead.setTextColor(strategy.getResources().getColor(R.color.black));
		newsTime.setTextColor(strategy.getResources().getColor(R.color.black));
	    
		return view;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		
	}
	
};
