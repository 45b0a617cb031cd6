/*
 * List adapter for NewsView rows. Each row inflates the newslistitems layout or reuses the
 * recycled view. It fills the headline and time text views, in black, from the "newsTypeHead" and
 * "newsTypeTime" entries of the map at that position in items. The row count and getItem come from
 * the view's newsList, while row contents come from the separate items list, so items needs an
 * entry for every newsList index.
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

final class NewsListAdapter2 extends BaseAdapter {
    private NewsView activity;
    final NewsView newsView;
    private List items;

    public NewsListAdapter2(NewsView newsview, Context context, List list) {
        super();
        newsView = newsview;
        // The context is cast to NewsView, so passing any other context throws ClassCastException
        // here.
        activity = (NewsView) context;
        items = list;
    }

    @Override
    public final int getCount() {
        return newsView.newsList.size();
    }

    @Override
    public final Object getItem(int i) {
        return newsView.newsList.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // All rows report id 0.
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        View row = null;
        // With an empty newsList or a negative position, null is returned instead of a row.
        if (i >= 0 && newsView.newsList.size() > 0) {
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                row = inflater.inflate(R.layout.newslistitems, null);
            } else {
                row = view;
            }
            TextView headView = (TextView) row.findViewById(R.id.newsHead);
            TextView timeView = (TextView) row.findViewById(R.id.newsTime);
            // Each map must hold a "newsTypeHead" string, since replace is called on it directly.
            Map map = (Map) items.get(i);
            // Turns "&nbsp;" entities into plain spaces in the headline.
            headView.setText(((String) map.get("newsTypeHead")).replace("&nbsp;", " "));
            timeView.setText((String) map.get("newsTypeTime"));
            headView.setTextColor(newsView.getResources().getColor(R.color.black));
            timeView.setTextColor(newsView.getResources().getColor(R.color.black));
        }
        return row;
    }
}
