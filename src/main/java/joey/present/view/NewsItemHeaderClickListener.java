/*
 * Set by NewsUpdateHandler on the news list. A tap at position n opens InforDetailView for
 * newsItems entry n - 1, reaching the NewsView through the handler's newsView field.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import joey.present.model.NewsItem;

final class NewsItemHeaderClickListener implements AdapterView.OnItemClickListener {

	NewsItemHeaderClickListener(NewsUpdateHandler handler) {
		this.handler = handler;
	}

	final NewsUpdateHandler handler;

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int offset, long id) {
		handler.newsView.logger.log("onclick position->" + offset);
		handler.newsView.logger.log("onclick newsData.size() ->" + handler.newsView.newsItems.size());

		// Position 0 does nothing, and every other position shifts down by one, so position 3
		// reads entry 2.
		if(offset > 0){

			NewsItem item = (NewsItem) handler.newsView.newsItems.get(offset-1);

			handler.newsView.logger.log("get"+(offset-1)+"->" + handler.newsView.newsItems.get(offset-1));
			Intent intent = new Intent(handler.newsView, InforDetailView.class);
			Bundle bundle = new Bundle();
			// The link is a fixed address plus the item id, not newsView.baseUrl as in the other
			// item listeners.
			bundle.putString("link", "http://tool.fx678.com/mob/source/news.asp?id=" + item.getId());
			Log.i("LOG","传递的地址。。。。。。。。。。"+item.getId());
			intent.putExtras(bundle);
			handler.newsView.startActivity(intent);
		}
	}
}
