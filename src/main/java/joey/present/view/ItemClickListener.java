/*
 * List click listener for a list with one header row. It maps the clicked position to newsItems
 * and opens InforDetailView with linkPrefix plus that item's id as the "link" extra.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import joey.present.model.NewsItem;

final class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final NewsView_old activity;

    ItemClickListener(NewsView_old newsview_old) {
        super();
        activity = newsview_old;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // position 0 is the list header, items start at position 1
        if (activity.newsItems.size() >= i && i > 0) {
            // Position i maps to item i - 1, so clicking position 3 opens newsItems.get(2); the
            // check above keeps i within 1..size().
            NewsItem newsitem = (NewsItem) activity.newsItems.get(i - 1);
            Intent intent = new Intent(activity, InforDetailView.class);
            Bundle bundle = new Bundle();
            bundle.putString("link", activity.linkPrefix + newsitem.getId());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
