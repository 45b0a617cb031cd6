package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Server stand-in: the trading strategy's answers: the categories (category.jsp, strategy/category.xml), each one's
 * list (strategylist.jsp?key=K, strategy/K.xml; an empty key is the first category, an unknown one
 * 404) and a strategy's detail page (detail.asp?id=N, found in the lists; an unknown id 404).
 */
final class StrategyRoutes {

	static final Pattern ITEM = Pattern.compile("<item>(.*?)</item>");

	static void register() {
		StubServer.route("strategy.example/interface/category.jsp", query -> StubServer.data("strategy/category.xml"));
		StubServer.route("strategy.example/interface/strategylist.jsp", query -> list(query.get("key")));
		StubServer.route("strategy.example/mob/detail.asp", query -> detail(query.get("id")));
	}

	/** The categories' keys, in their order. */
	static List<String> keys() throws IOException {
		List<String> keys = new ArrayList<String>();
		for (Matcher m = ITEM.matcher(StubServer.text("strategy/category.xml")); m.find();) {
			keys.add(NewsRoutes.field(m.group(1), "id"));
		}
		return keys;
	}

	static byte[] list(String key) throws IOException {
		List<String> keys = keys();
		if (key == null || key.isEmpty()) {
			key = keys.get(0);
		}
		return keys.contains(key) ? StubServer.data("strategy/" + key + ".xml") : null;
	}

	/** The detail page of the strategy with that id, from whichever list holds it. */
	static byte[] detail(String id) throws IOException {
		for (String key : keys()) {
			for (Matcher m = ITEM.matcher(StubServer.text("strategy/" + key + ".xml")); m.find();) {
				String item = m.group(1);
				if (NewsRoutes.field(item, "id").equals(id)) {
					return NewsRoutes.page(item, "time");
				}
			}
		}
		return null;
	}
}
