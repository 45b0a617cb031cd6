package stubs;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Server stand-in: the news servers' answers, all from stubs/data/news: the top-news feed (the items of tab 头条) and
 * each tab's list (newslist.jsp?type=TAB; 404 for a tab it has no items of), both in the feed XML
 * the app reads; the banner images (news/*.png); the detail page of any item id or newsid of its
 * feeds (and of the silver strategy's newslist-*.xml) on each detail host the app links to; the
 * company pages that WebView shows.
 */
final class NewsRoutes {

	static final Pattern ITEM = Pattern.compile("<item>.*?</item>", Pattern.DOTALL);
	static final String[] DETAIL = { "tool.fx678.com/mob/source/news.asp", "news.example/interface/news.jsp",
			"portal.example/interface/daren.jsp", "zb.sharing-site.example/interface/daren.jsp" };

	static void register() {
		StubServer.route("news.example/interface/topnews.jsp", query -> feed("头条"));
		StubServer.route("news.example/interface/newslist.jsp", query -> feed(query.get("type")));
		for (String hostAndPath : DETAIL) {
			StubServer.route(hostAndPath, query -> detail(query.get("id")));
		}
		try (DirectoryStream<Path> images = Files.newDirectoryStream(StubServer.DATA.resolve("news"), "*.png")) {
			for (Path image : images) {
				String name = image.getFileName().toString();
				StubServer.route("news.example/images/" + name, query -> StubServer.data("news/" + name));
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		StubServer.route("company.example/", query -> StubServer.data("news/company.html"));
		StubServer.route("company.example/ranking.html", query -> StubServer.data("news/ranking.html"));
		StubServer.route("company.example/simulation.html", query -> StubServer.data("news/simulation.html"));
	}

	/** The feed of the items of tab, or null (404) when it has none. */
	static byte[] feed(String tab) throws IOException {
		StringBuilder feed = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<news>\n");
		Matcher item = ITEM.matcher(StubServer.text("news/news.xml"));
		boolean any = false;
		while (item.find()) {
			if (item.group().contains("<tab>" + tab + "</tab>")) {
				feed.append(item.group()).append('\n');
				any = true;
			}
		}
		return any ? StubServer.utf8(feed.append("</news>\n").toString()) : null;
	}

	/** An HTML page of the title, date and content of the item whose id or newsid is id, or null. */
	static byte[] detail(String id) throws IOException {
		try (DirectoryStream<Path> feeds = Files.newDirectoryStream(StubServer.DATA, "newslist-*.xml")) {
			String all = StubServer.text("news/news.xml");
			for (Path feed : feeds) {
				all += Files.readString(feed);
			}
			Matcher item = ITEM.matcher(all);
			while (id != null && item.find()) {
				String it = item.group();
				if (it.contains("<id>" + id + "</id>") || it.contains("<newsid>" + id + "</newsid>")) {
					return page(it, "date");
				}
			}
		}
		return null;
	}

	/** An HTML page of the item's title, its when field (date or time) and its content. */
	static byte[] page(String item, String when) {
		return StubServer.utf8("<html><head><meta charset=\"utf-8\"><title>" + field(item, "title")
				+ "</title></head><body><h1>" + field(item, "title") + "</h1><p>" + field(item, when)
				+ "</p><p>" + field(item, "content") + "</p></body></html>");
	}

	static String field(String item, String tag) {
		Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">").matcher(item);
		return m.find() ? m.group(1) : "";
	}
}
