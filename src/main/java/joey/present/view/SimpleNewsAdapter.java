/*
 * List adapter for NewsView_old rows. Each row inflates newslistitems or reuses the recycled view.
 * It sets the headline and time from the "newsTypeHead" and "newsTypeTime" values of the map at
 * that position in items, with anti-aliased headline text. Row count and getItem come from the
 * activity's newsItems, so items must hold at least as many entries.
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

final class SimpleNewsAdapter extends BaseAdapter {
    private NewsView_old context;
    final NewsView_old activity;
    private List items;

    public SimpleNewsAdapter(NewsView_old newsview_old, Context context, List list) {
        super();
        activity = newsview_old;
        // The context parameter is cast to NewsView_old and is used only to inflate rows.
        this.context = (NewsView_old) context;
        items = list;
    }

    @Override
    public final int getCount() {
        return activity.newsItems.size();
    }

    @Override
    public final Object getItem(int i) {
        return activity.newsItems.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        View row = null;
        // Null is returned for a negative position or an empty newsItems list.
        if (i >= 0 && activity.newsItems.size() > 0) {
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                row = inflater.inflate(R.layout.newslistitems, null);
            } else {
                row = view;
            }
            TextView headView = (TextView) row.findViewById(R.id.newsHead);
            TextView timeView = (TextView) row.findViewById(R.id.newsTime);
            Map map = (Map) items.get(i);
            headView.setText((String) map.get("newsTypeHead"));
            timeView.setText((String) map.get("newsTypeTime"));
            headView.getPaint().setAntiAlias(true);
        }
        return row;
    }
}
