package stubs;

import java.io.IOException;
import java.nio.file.NoSuchFileException;

/**
 * Server stand-in: the economic calendar's answers: calendar.jsp?date=yyyy-MM-dd lists that day's events as
 * &lt;events&gt;&lt;event&gt;&lt;country/&gt;&lt;item/&gt;&lt;importance/&gt;&lt;lastvalue/&gt;&lt;prediction/&gt;&lt;actual/&gt;&lt;/event&gt;...,
 * picked from the month's file calendar/yyyy-MM.txt (a day with none: an empty list; a month
 * with no file or a malformed date: 404).
 */
final class CalendarRoutes {

	static final String[] FIELDS = { "country", "item", "importance", "lastvalue", "prediction", "actual" };

	static void register() {
		StubServer.route("cal.quotes.example/interface/calendar.jsp", query -> events(query.get("date")));
	}

	static byte[] events(String date) throws IOException {
		if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
			return null;
		}
		String month;
		try {
			month = StubServer.text("calendar/" + date.substring(0, 7) + ".txt");
		} catch (NoSuchFileException e) {
			return null;
		}
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<events>\n");
		for (String line : month.split("\n")) {
			String[] cells = line.split("\t");
			if (cells.length == 7 && cells[0].equals(date)) {
				xml.append("<event>");
				for (int i = 0; i < FIELDS.length; i++) {
					xml.append('<').append(FIELDS[i]).append('>')
							.append(cells[i + 1].replace("&", "&amp;").replace("<", "&lt;"))
							.append("</").append(FIELDS[i]).append('>');
				}
				xml.append("</event>\n");
			}
		}
		return StubServer.utf8(xml.append("</events>\n").toString());
	}
}
