/*
 * Applies news-loading results to NewsView on the handler's thread. The "total" int in the message
 * Bundle picks the action: 1 shows loading, 2 shows errorText as an error, 3 redraws the view, and
 * 4 reloads the list for selectedType, redraws it and shows an update toast. Separately, a message
 * whose what is 404 rebuilds the list rows from newsItems and shows the list.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import joey.present.model.NewsItem;

final class NewsUpdateHandler extends Handler {

	NewsUpdateHandler(NewsView view) {
		this.newsView = view;
	}

	final NewsView newsView;

	@Override
	public final void handleMessage(Message msg) {
		int total = -1;
		// A Bundle without "total" yields 0, so such a message matches none of the numbered
		// branches.
		if ((total = msg.getData().getInt("total")) == 1) {
			newsView.showLoading();
		}
		if ((total = msg.getData().getInt("total")) == 2) {
			// An empty errorText means there is nothing to show, so no error is displayed.
			if (!"".equals(newsView.errorText))
				newsView.showError("异常", newsView.errorText);
		}
		if ((total = msg.getData().getInt("total")) == 3) {
			newsView.updateView();
		}
		if ((total = msg.getData().getInt("total")) == 4) {
			try {
				// If this reload throws, the trace is printed and the view is still redrawn with
				// whatever data it holds.
				newsView.loadNewsList(  newsView.selectedType, false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			newsView.updateView();

			Toast.makeText(newsView.getApplicationContext(), "数据已更新!",
					2000).show();
		}
		if (msg.what == 404) {
			newsView.logger.log("404");
			newsView.newsMaps = new ArrayList();
			// Each row map holds the item's title as newsTypeHead and its date reformatted to
			// yyyy-MM-dd as newsTypeTime.
			for (int i = 0; i < newsView.newsItems.size(); i++) {
				Map map = new HashMap();
				NewsItem item = (NewsItem) newsView.newsItems.get(i);
				String time = item.getDate();
				// Date(String) throws IllegalArgumentException on text it cannot parse, which
				// stops the rebuild partway through.
				Date datetime = new Date(time);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String timeLine = sdf.format(datetime);
				map.put("newsTypeHead", item.getTitle());
				map.put("newsTypeTime", timeLine);
				newsView.logger.log("time->" + timeLine);
				newsView.newsMaps.add(map);
			}
			newsView.loadingView.setVisibility(View.GONE);
			newsView.listView.setVisibility(View.VISIBLE);
			if (!newsView.newsMaps.isEmpty())
				newsView.logger.log("list->0"
						+ ((Map) newsView.newsMaps.get(0)).get("newsTypeTime"));

			newsView.adapter = new NewsListAdapter(newsView, newsView,
					newsView.newsMaps);

			newsView.listView.setAdapter(newsView.adapter);
			newsView.listView.setVisibility(android.view.View.VISIBLE);
			// Rows get NewsItemHeaderClickListener, which reads newsItems at position minus one.
			newsView.listView
					.setOnItemClickListener(
							new NewsItemHeaderClickListener(this));

			return;
		}
	}
}
