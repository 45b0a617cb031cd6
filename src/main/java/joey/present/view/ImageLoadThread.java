/*
 * Runnable that reads the URL stored under "Img" in the pagerData map at its position, decodes
 * that image into NewsView.bitmap, and then posts the position to imageHandler.
 */
package joey.present.view;

import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

final class ImageLoadThread implements Runnable {
	final NewsView newsView;
	private int position;

	public ImageLoadThread(NewsView newsView, int i) {
		this.newsView = newsView;
		position = i;
		System.out.println("Thread run" + position);
	}

	@Override
	public void run() {
		try {
			URL url = new URL((String) ((Map) newsView.pagerData.get(position)).get("Img"));
			URLConnection conn = url.openConnection();

			conn.connect();
			InputStream is = conn.getInputStream();
			newsView.bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The message is sent even when the download fails. If an exception is thrown before
		// decoding, bitmap keeps its earlier value.
		newsView.imageHandler.sendEmptyMessage(position);
	}
}
