/*
 * Item click handler that picks the NewsItem at the clicked position in newsData and starts
 * InforDetailView. The "link" extra is a fixed news address with the item's getId() appended.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import joey.present.model.NewsItem;

final class NewsSelectListener implements AdapterView.OnItemClickListener {
	final NewsView newsView;

	NewsSelectListener(NewsView newsView) {
		this.newsView = newsView;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Positions outside 0..size-1 are ignored; with 2 items, a click at 2 returns here.
		if (newsView.newsData.size() <= i || i < 0)
			return;
		// 获取选中项信息
		NewsItem newsItem = (NewsItem) newsView.newsData.get(i);
		// 转向
		Intent intent = new Intent(newsView,InforDetailView.class);
		Bundle bundle = new Bundle();
		bundle.putString("link","http://tool.fx678.com/mob/source/news.asp?id="	+ newsItem.getId());
		intent.putExtras(bundle);
		newsView.startActivity(intent);
	}

}
