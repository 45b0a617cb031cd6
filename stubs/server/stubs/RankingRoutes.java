package stubs;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Server stand-in: the ranking server's answers: the yield ranking (shouyi.jsp), the nickname and mobile submission
 * (mnzz.jsp: 1 sent, 2 for a mobile that is not 11 digits, 3 for one already submitted; kept
 * while the server runs) and the silver strategy news (newslist.jsp?sortid=N).
 */
final class RankingRoutes {

	static final Set<String> submitted = ConcurrentHashMap.newKeySet();

	static void register() {
		StubServer.route("w.quotes.example/interface/shouyi.jsp", query -> StubServer.data("ranking.xml"));
		StubServer.route("w.quotes.example/interface/mnzz.jsp", query -> StubServer.utf8(submit(query.get("mobile"))));
		StubServer.route("zb.quotes.example/interface/newslist.jsp",
				query -> StubServer.data("newslist-" + query.get("sortid").replaceAll("\\W", "") + ".xml"));
	}

	/** The answer code for a submitted mobile number. */
	static String submit(String mobile) {
		if (mobile == null || !mobile.matches("\\d{11}")) {
			return "2";
		}
		return submitted.add(mobile) ? "1" : "3";
	}
}
