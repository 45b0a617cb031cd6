/*
 * Item click handler that maps the clicked position straight to a NewsItem in newsData. It starts
 * InforDetailView with a "link" extra made of a fixed news address followed by the item's getId().
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import joey.present.model.NewsItem;

final class NewsListItemListener implements AdapterView.OnItemClickListener {
	final NewsView newsView;

	NewsListItemListener(NewsView newsView) {
		this.newsView = newsView;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// 获取选中项信息
		if (newsView.newsData.size() <= i || i < 0)
			return;
		// The guard above ensures this index exists; with 2 items, only positions 0 and 1 get
		// here.
		NewsItem newsItem = (NewsItem) newsView.newsData.get(i);
		// 转向
		Intent intent = new Intent(newsView,InforDetailView.class);
		Bundle bundle = new Bundle();
		bundle.putString("link","http://tool.fx678.com/mob/source/news.asp?id="+ newsItem.getId());
		intent.putExtras(bundle);
		newsView.startActivity(intent);

	}
}
