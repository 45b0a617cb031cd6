/*
 * Item click handler that treats row 0 as carrying no item. It logs the click position and the
 * size of newsData, maps row n to newsData.get(n - 1), and opens InforDetailView with a fixed news
 * address plus that item's getId() as the "link" extra.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import joey.present.model.NewsItem;

final class NewsItemLogClickListener implements AdapterView.OnItemClickListener {
	final NewsView newsView;

	NewsItemLogClickListener(NewsView newsView) {
		this.newsView = newsView;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// 获取选中项信息
		newsView.logger.log("onclick position->" + i);
		newsView.logger.log("onclick newsData.size() ->"	+ newsView.newsData.size());
		// Only the lower bound is checked: row 0 and below are ignored, and row 3 reads
		// newsData.get(2). Callers must keep the position at or below newsData.size().
		if (i <= 0)
			return;
		NewsItem newsItem = (NewsItem) newsView.newsData.get(i - 1);
		newsView.logger.log("get" + (i - 1) + "->"+ newsView.newsData.get(i - 1));
		// 转向
		Intent intent = new Intent(newsView, InforDetailView.class);
		Bundle bundle = new Bundle();
		bundle.putString("link","http://tool.fx678.com/mob/source/news.asp?id="+ newsItem.getId());
		Log.i("LOG", "传递的地址。。。。。。。。。。" + newsItem.getId());
		intent.putExtras(bundle);
		newsView.startActivity(intent);
	}
}
