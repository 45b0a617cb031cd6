/*
 * Opens InforDetailView for a clicked list row. The row's NewsItem comes from newsData at the same
 * position, and its getId() is appended to a fixed news address to form the "link" extra.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import joey.present.model.NewsItem;

final class NewsListDetailListener implements AdapterView.OnItemClickListener {
	final NewsView newsView;

	NewsListDetailListener(NewsView newsView) {
		this.newsView = newsView;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Clicks outside 0..size-1 are dropped; with 4 items, position 4 returns here.
		if (newsView.newsData.size() <= i || i < 0)
			return;
		NewsItem newsItem = (NewsItem) newsView.newsData.get(i);
		// 转向
		Intent intent = new Intent(newsView,InforDetailView.class);
		Bundle bundle = new Bundle();
		bundle.putString("link","http://tool.fx678.com/mob/source/news.asp?id="+ newsItem.getId());
		intent.putExtras(bundle);
		newsView.startActivity(intent);
	}
}
