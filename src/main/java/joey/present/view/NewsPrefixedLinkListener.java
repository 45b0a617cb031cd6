/*
 * Item click handler that opens InforDetailView for the NewsItem at the clicked position in
 * newsData. Unlike the fixed-address handlers, it builds the link from NewsView.prefix plus the
 * item's getId().
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import joey.present.model.NewsItem;

final class NewsPrefixedLinkListener implements AdapterView.OnItemClickListener {
	final NewsView newsView;

	NewsPrefixedLinkListener(NewsView newsView) {
		this.newsView = newsView;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		if (newsView.newsData.size() <= i || i < 0)
			return;
		NewsItem newsItem = (NewsItem) newsView.newsData.get(i);
		Intent intent = new Intent(newsView, InforDetailView.class);
		Bundle bundle = new Bundle();
		// The link base is read from NewsView.prefix when the click happens, so a later change to
		// prefix changes the target page.
		bundle.putString("link", newsView.prefix + newsItem.getId());
		intent.putExtras(bundle);
		newsView.startActivity(intent);
	}
}
