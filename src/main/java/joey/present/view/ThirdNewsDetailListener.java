/*
 * Click handler that opens InforDetailView for the third entry of NewsView.newsList, using a fixed
 * news address plus that item's getNewsId() as the "link" extra.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import joey.present.model.NewsItem;

final class ThirdNewsDetailListener implements View.OnClickListener {
	final NewsView newsView;

	ThirdNewsDetailListener(NewsView newsView) {
		this.newsView = newsView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(newsView,InforDetailView.class);
		Bundle bundle = new Bundle();
		// Index 2 is fixed, so newsList must hold at least three items when this is clicked.
		bundle.putString("link","http://tool.fx678.com/mob/source/news.asp?id="	+ ((NewsItem) newsView.newsList.get(2)).getNewsId());
		System.out.println(bundle);
		intent.putExtras(bundle);
		newsView.startActivity(intent);
	}
}
