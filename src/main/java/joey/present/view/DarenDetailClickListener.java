/*
 * Handles a row click by taking the NewsItem at that position in NewsView.newsData and starting
 * InforDetailView with a "link" extra made from a fixed portal address plus the item's getId().
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import joey.present.model.NewsItem;

final class DarenDetailClickListener implements AdapterView.OnItemClickListener {
	final NewsView newsView;

	DarenDetailClickListener(NewsView newsView) {
		this.newsView = newsView;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Positions outside 0..size-1 return early, so with 3 items a click at 3 or -1 does
		// nothing instead of throwing.
		if (newsView.newsData.size() <= i || i < 0)
			return;
		NewsItem newsItem = (NewsItem) newsView.newsData.get(i);
		// 转向
		Intent intent = new Intent(newsView, InforDetailView.class);
		Bundle bundle = new Bundle();
		bundle.putString("link", "http://portal.example/interface/daren.jsp?id="	+ newsItem.getId());
		intent.putExtras(bundle);
		newsView.startActivity(intent);
	}
}
