package joey.present.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import joey.present.model.NewsItem;
import joey.present.model.RankingItem;

/**
 * Reads the servers' XML lists: a root element holding one &lt;item&gt; per entry, each field a
 * child element (news: id, newsid, title, time, date, link, content, img; ranking: area, name,
 * yield).
 */
public class UserStore {

	/** The news items of the feed read from in; the stream is closed. */
	public List parse(InputStream in) throws Exception {
		List<NewsItem> items = new ArrayList<NewsItem>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			NewsItem item = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = parser.getName();
				if ("item".equals(tag)) {
					item = new NewsItem();
					items.add(item);
				} else if (item != null) {
					String value = parser.nextText();
					if ("id".equals(tag)) item.setId(value);
					else if ("newsid".equals(tag)) item.setNewsId(value);
					else if ("title".equals(tag)) item.setTitle(value);
					else if ("time".equals(tag)) item.setTime(value);
					else if ("date".equals(tag)) item.setDate(value);
					else if ("link".equals(tag)) item.setLink(value);
					else if ("content".equals(tag)) item.setContent(value);
					else if ("img".equals(tag)) item.setImg(value);
				}
			}
		} finally {
			in.close();
		}
		return items;
	}

	/** The news items of the feed at url. */
	public List getNews(String url) throws Exception {
		return parse(open(url));
	}

	/** The ranking rows of the list at url. */
	public List getRanking(String url) throws Exception {
		List<RankingItem> items = new ArrayList<RankingItem>();
		InputStream in = open(url);
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			RankingItem item = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = parser.getName();
				if ("item".equals(tag)) {
					item = new RankingItem();
					items.add(item);
				} else if (item != null) {
					String value = parser.nextText();
					if ("area".equals(tag)) item.setArea(value);
					else if ("name".equals(tag)) item.setName(value);
					else if ("yield".equals(tag)) item.setYield(value);
				}
			}
		} finally {
			in.close();
		}
		return items;
	}

	private static InputStream open(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new java.io.IOException("HTTP " + conn.getResponseCode() + " for " + url);
		}
		return conn.getInputStream();
	}
}
