/*
 * List adapter that renders news rows. getCount and getItem come from NewsView.newsData, but each
 * row's text comes from the Map at the same position in the list given to the constructor, so both
 * lists must stay in step. Each row fills the newsHead and newsTime views from the newsTypeHead
 * and newsTypeTime keys.
 */
package joey.present.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import tj.goldforeigncurrency.R;

final class NewsListAdapter extends BaseAdapter {
	final NewsView newsView;
	private NewsView activity;
	/**
	 * Rows are drawn from this list, not from newsData; the stored reference is used as is, so
	 * changes to that list show on the next getView.
	 */
	private List items;

	public NewsListAdapter(NewsView newsView, Context context, List list) {
		this.newsView = newsView;
		activity = (NewsView) context;
		items = list;
	}

	@Override
	public int getCount() {
		return newsView.newsData.size();
	}

	@Override
	public Object getItem(int position) {
		return newsView.newsData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A negative position or an empty newsData yields no view.
		if (position < 0 || newsView.newsData.size() <= 0)
			return null;
		View view = convertView;
		// A recycled row is reused and only its two texts are overwritten; a new row is inflated
		// from newslistitems otherwise.
		if (view == null) {
			view = LayoutInflater.from(activity)
					.inflate(R.layout.newslistitems, null);
		}
		TextView textviewhead = (TextView) view.findViewById(R.id.newsHead);
		TextView textViewtime = (TextView) view.findViewById(R.id.newsTime);
		Map map = (Map) items.get(position);

		// Every "&nbsp;" entity in the headline becomes a plain space.
		textviewhead.setText(((String) map.get("newsTypeHead")).replace(
				"&nbsp;", " "));

		textViewtime.setText((String) map.get("newsTypeTime"));

		newsView.logger.log("DATA_NEWSTIME->" + map.get("newsTypeTime"));
		// Only the 滚动播报 type with a time string longer than 12 characters is parsed with new
		// Date(String) and shown as yyyy-MM-dd. A time string of exactly 12 characters, or any
		// time string for another type, is shown unchanged.
		if ("滚动播报".equals(newsView.newsType) && ((String) map.get("newsTypeTime")).length()>12) {

			textViewtime.setText(new SimpleDateFormat("yyyy-MM-dd")
					.format(new Date((String) map.get("newsTypeTime"))));
		}
		else
			textViewtime.setText((String) map.get("newsTypeTime"));
		textviewhead.getPaint().setAntiAlias(true);
		return view;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
