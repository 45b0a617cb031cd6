/*
 * Opens InforDetailView for a tapped news row whose list position is one past its newsItems index,
 * passing baseUrl plus the item id as "link".
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import joey.present.model.NewsItem;

final class NewsItemOffsetClickListener implements AdapterView.OnItemClickListener {

	NewsItemOffsetClickListener(NewsView newsview) {
		this.newsView = newsview;
	}

	final NewsView newsView;

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int offset, long id) {

		newsView.logger.log("onclick->" + offset);
		
		// Accepts positions 1 through size: with three items, position 3 opens entry 2, while
		// positions 0 and 4 are ignored.
		if((newsView.newsItems.size() >= offset)&&(offset > 0)){
			NewsItem item = (NewsItem) newsView.newsItems.get(offset-1);
			Intent intent = new Intent(newsView, InforDetailView.class);
			Bundle bundle = new Bundle();
			bundle.putString("link", newsView.baseUrl + item.getId());
			intent.putExtras(bundle);
			newsView.startActivity(intent);

		}
	}
}
