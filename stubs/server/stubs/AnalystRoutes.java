package stubs;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Server stand-in: the analyst registration's answers: zhuce.jsp?laiyuan=N&mobile=M answers as mnzz.jsp does (1
 * registered, 2 for a mobile that is not 11 digits, 3 for one already registered), keeping the
 * registered numbers while the server runs.
 */
final class AnalystRoutes {

	static final Set<String> registered = ConcurrentHashMap.newKeySet();

	static void register() {
		StubServer.route("w.quotes.example/interface/zhuce.jsp", query -> StubServer.utf8(register(query.get("mobile"))));
	}

	static String register(String mobile) {
		if (mobile == null || !mobile.matches("\\d{11}")) {
			return "2";
		}
		return registered.add(mobile) ? "1" : "3";
	}
}
