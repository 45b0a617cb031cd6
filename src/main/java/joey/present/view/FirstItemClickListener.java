/*
 * Opens InforDetailView for the first entry of the activity's newsList, with linkPrefix followed
 * by that item's link as the "link" extra; prefix P and link L give "PL". An empty newsList makes
 * get(0) throw IndexOutOfBoundsException.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import joey.present.model.NewsItem;

final class FirstItemClickListener implements android.view.View.OnClickListener {
    final NewsView_old activity;

    FirstItemClickListener(NewsView_old newsview_old) {
        super();
        activity = newsview_old;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, InforDetailView.class);
        Bundle bundle = new Bundle();
        bundle.putString("link", activity.linkPrefix + ((NewsItem) activity.newsList.get(0)).getLink());
        System.out.println(bundle);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
