/*
 * Turns the servers' XML lists into model objects. getNews and getRanking open the address with
 * open, items walks the stream into one name-to-text map per <item>, and parse or getRanking copy
 * the maps into NewsItem or RankingItem objects. items always closes the stream it is given, so
 * callers hand the stream over. A status other than 200 raises an IOException instead of yielding
 * an empty list.
 */
package joey.present.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
		for (Map<String, String> fields : items(in)) {
			NewsItem item = new NewsItem();
			// Absent child elements become "", so no field of the result is null.
			item.setId(fields.getOrDefault("id", ""));
			item.setNewsId(fields.getOrDefault("newsid", ""));
			item.setTitle(fields.getOrDefault("title", ""));
			item.setTime(fields.getOrDefault("time", ""));
			item.setDate(fields.getOrDefault("date", ""));
			item.setLink(fields.getOrDefault("link", ""));
			item.setContent(fields.getOrDefault("content", ""));
			item.setImg(fields.getOrDefault("img", ""));
			items.add(item);
		}
		return items;
	}

	/** The news items of the feed at url. */
	public List getNews(String url) throws Exception {
		// Errors from open or from parsing propagate; nothing is caught here.
		return parse(open(url));
	}

	/** The ranking rows of the list at url. */
	public List getRanking(String url) throws Exception {
		List<RankingItem> items = new ArrayList<RankingItem>();
		for (Map<String, String> fields : items(open(url))) {
			RankingItem item = new RankingItem();
			item.setArea(fields.getOrDefault("area", ""));
			item.setName(fields.getOrDefault("name", ""));
			item.setYield(fields.getOrDefault("yield", ""));
			items.add(item);
		}
		return items;
	}

	/** Each &lt;item&gt; of the list as its child elements' texts by name. */
	private static List<Map<String, String>> items(InputStream in) throws Exception {
		List<Map<String, String>> items = new ArrayList<Map<String, String>>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			Map<String, String> item = null;
			// Walks every start tag in document order; all other events are skipped.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				// Each <item> starts a new map. Tags before the first one, such as the root, are
				// ignored because item is still null.
				if ("item".equals(parser.getName())) {
					item = new HashMap<String, String>();
					items.add(item);
				} else if (item != null) {
					// nextText reads the element's text and stops on its end tag. A repeated name
					// overwrites the earlier value, and an element holding child elements makes
					// nextText throw.
					item.put(parser.getName(), parser.nextText());
				}
			}
		} finally {
			// Closed in finally, so a parse failure still releases the stream.
			in.close();
		}
		return items;
	}

	private static InputStream open(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			// getResponseCode is called again to build the message; for a 404 the text reads "HTTP
			// 404 for " followed by the address.
			throw new java.io.IOException("HTTP " + conn.getResponseCode() + " for " + url);
		}
		return conn.getInputStream();
	}
}
