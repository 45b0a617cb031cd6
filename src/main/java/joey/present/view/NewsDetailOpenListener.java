/*
 * Item click handler that uses the row position to pick a NewsItem from NewsView.newsData. It
 * opens InforDetailView with a fixed news address plus the item's getId() as the "link" extra.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import joey.present.model.NewsItem;

final class NewsDetailOpenListener implements AdapterView.OnItemClickListener {
	final NewsView newsView;

	NewsDetailOpenListener(NewsView newsView) {
		this.newsView = newsView;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Out-of-range positions return early; with a size of 5, clicks at -1 or 5 are ignored.
		if (newsView.newsData.size() <= i || i < 0)
			return;
		NewsItem newsItem = (NewsItem) newsView.newsData.get(i);
		// 转向
		Intent intent = new Intent(newsView, InforDetailView.class);
		Bundle bundle = new Bundle();
		bundle.putString("link","http://tool.fx678.com/mob/source/news.asp?id="	+ newsItem.getId());
		intent.putExtras(bundle);
		newsView.startActivity(intent);
	}
}
