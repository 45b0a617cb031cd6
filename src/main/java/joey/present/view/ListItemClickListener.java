/*
 * List click listener for a list without a header row. Position i maps directly to
 * newsItems.get(i), and the chosen item's id goes into the "link" extra for InforDetailView.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import joey.present.model.NewsItem;

final class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final NewsView_old activity;

    ListItemClickListener(NewsView_old newsview_old) {
        super();
        activity = newsview_old;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Positions outside 0..size()-1 are ignored; with 5 items, position 5 does nothing.
        if (activity.newsItems.size() <= i || i < 0) {
            return;
        }
        NewsItem newsitem = (NewsItem) activity.newsItems.get(i);
        Intent intent = new Intent(activity, InforDetailView.class);
        Bundle bundle = new Bundle();
        // For one fixed category name, the link is a separate fixed address with the id appended
        // and a "content" extra is added; every other category uses linkPrefix.
        if ("\u7092\u94F6\u8FBE\u4EBA\u5206\u4EAB".equals(activity.category)) {
            bundle.putString("link", "http://zb.sharing-site.example/interface/daren.jsp?id=" + newsitem.getId());
            intent.putExtra("content", "cydr");
        } else {
            bundle.putString("link", activity.linkPrefix + newsitem.getId());
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
