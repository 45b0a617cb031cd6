/*
 * Shows a loaded pager image. For what 0, 1 or 2, it puts the shared newsView.bitmap into the
 * ImageView at that index and sets titleView to the matching pagerData title; other values only
 * log the child count.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.util.Map;

final class NewsViewPagerHandler extends Handler {
	NewsViewPagerHandler(NewsView view) {
		this.newsView = view;
	}

	final NewsView newsView;

	@Override
	public final void handleMessage(Message msg) {
		System.out.println("viewPager.getChildCount()"
				+ newsView.viewPager.getChildCount());

		// The bitmap is read when the message is handled, not when it is sent, so the field must
		// still hold this index's image at that point.
		switch (msg.what) {
		case 0:
			((ImageView) newsView.imageViews.get(0))
					.setImageBitmap(newsView.bitmap);
			newsView.titleView.setText((String) ((Map) newsView.pagerData.get(0)).get(
					"title"));
			break;
		case 1:
			((ImageView) newsView.imageViews.get(1))
					.setImageBitmap(newsView.bitmap);// 这里就是将图片显示到ImageView对象上
			newsView.titleView.setText((String) ((Map) newsView.pagerData.get(1)).get(
					"title"));
			break;
		case 2:
			((ImageView) newsView.imageViews.get(2))
					.setImageBitmap(newsView.bitmap);
			newsView.titleView.setText((String) ((Map) newsView.pagerData.get(2)).get(
					"title"));

			break;

		default:
			break;
		}

		super.handleMessage(msg);
	}
}
