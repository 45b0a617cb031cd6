/*
 * Opens InforDetailView for a tapped news row, passing newsView.baseUrl followed by the item's id
 * under the "link" key.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import joey.present.model.NewsItem;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {

	NewsItemClickListener(NewsView newsview) {
		this.newsView = newsview;
	}

	final NewsView newsView;

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int offset, long id) {

		newsView.logger.log("onclick->" + offset);
			// The row position maps straight to a newsItems index: with five items, positions 0 to
			// 4 open a detail view, while 5 or a negative value does nothing.
			if(newsView.newsItems.size() > offset){
		if((offset >= 0)){
			NewsItem item = (NewsItem) newsView.newsItems.get(offset);
			Intent intent = new Intent(newsView, InforDetailView.class);
			Bundle bundle = new Bundle();
			bundle.putString("link", newsView.baseUrl + item.getId());
			intent.putExtras(bundle);
			newsView.startActivity(intent);
		}
		}
	}
}
