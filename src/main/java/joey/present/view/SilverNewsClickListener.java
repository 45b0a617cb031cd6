/*
 * Opens InforDetailView for a tapped news row, passing under "link" a news page address built from
 * the id of the NewsItem at that position in strategy.newsData.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import joey.present.model.NewsItem;

final class SilverNewsClickListener implements AdapterView.OnItemClickListener{
	
	final SilverStrategy strategy;
	
	SilverNewsClickListener(SilverStrategy silverStrategy) {
		this.strategy = silverStrategy;
	}

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Negative positions return early; the entry is cast to NewsItem, so newsData must
			// hold NewsItem objects.
			if (this.strategy.newsData.size() < position || position < 0) return;
    		NewsItem item = (NewsItem) strategy.newsData.get(position);
    		Intent intent = new Intent(strategy, InforDetailView.class);
    		Bundle bundle = new Bundle();
    		bundle.putString("link","http://news.example/interface/news.jsp?id="+item.getId());
    		intent.putExtras(bundle);
    		strategy.startActivity(intent);
		}
};
