package stubs;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in: the quote server's answers (hq.quotes.example), one comma-separated line per row.
 * price.jsp?key=K: market K's price list "code,name,last,change"; quotes/K.csv names its
 * instruments, and each one's last price and change are computed from its daily candles.
 * kline.jsp?code=C&amp;type=T: C's candles "time,open,high,low,close" for T: 1d the daily rows of
 * quotes/kline/C.csv, 1w and 1mon those rows merged by week and by month, 5m C's ticks in
 * quotes/moves.csv (the price moves PushServer sends) merged by five minutes.
 */
final class QuoteRoutes {

	static void register() {
		StubServer.route("hq.quotes.example/interface/price.jsp", query -> StubServer.utf8(prices(query.get("key"))));
		StubServer.route("hq.quotes.example/interface/kline.jsp", query -> candles(query.get("code"), query.get("type")));
	}

	static String prices(String key) throws IOException {
		StringBuilder out = new StringBuilder();
		for (String line : StubServer.text("quotes/" + key.replaceAll("\\W", "") + ".csv").split("\n")) {
			String[] instrument = line.split(",");
			List<String[]> days = daily(instrument[0]);
			BigDecimal last = new BigDecimal(days.get(days.size() - 1)[4]);
			BigDecimal change = last.subtract(new BigDecimal(days.get(days.size() - 2)[4]));
			out.append(line).append(',').append(last.toPlainString()).append(',')
					.append(change.signum() > 0 ? "+" : "").append(change.toPlainString()).append('\n');
		}
		return out.toString();
	}

	/** The candles, or null (404) for a type it does not know or a code without ticks. */
	static byte[] candles(String code, String type) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		if ("5m".equals(type)) {
			for (String line : StubServer.text("quotes/moves.csv").split("\n")) {
				String[] tick = line.split(",");
				if (tick[1].equals(code)) {
					String time = tick[0].substring(0, 3) + String.format("%02d", Integer.parseInt(tick[0].substring(3)) / 5 * 5);
					rows.add(new String[] { time, tick[2], tick[2], tick[2], tick[2] });
				}
			}
		} else {
			for (String[] day : daily(code)) {
				day[0] = "1d".equals(type) ? day[0]
						: "1w".equals(type) ? LocalDate.parse(day[0]).with(DayOfWeek.MONDAY).toString()
						: "1mon".equals(type) ? day[0].substring(0, 7) : null;
				if (day[0] == null) {
					return null;
				}
				rows.add(day);
			}
		}
		List<String[]> candles = new ArrayList<String[]>();
		for (String[] row : rows) {
			String[] candle = candles.isEmpty() ? null : candles.get(candles.size() - 1);
			if (candle != null && candle[0].equals(row[0])) {
				candle[2] = new BigDecimal(candle[2]).max(new BigDecimal(row[2])).toPlainString();
				candle[3] = new BigDecimal(candle[3]).min(new BigDecimal(row[3])).toPlainString();
				candle[4] = row[4];
			} else {
				candles.add(row);
			}
		}
		StringBuilder out = new StringBuilder();
		for (String[] candle : candles) {
			out.append(String.join(",", candle)).append('\n');
		}
		return candles.isEmpty() ? null : StubServer.utf8(out.toString());
	}

	/** The daily rows "date,open,high,low,close" of an instrument, oldest first. */
	static List<String[]> daily(String code) throws IOException {
		List<String[]> days = new ArrayList<String[]>();
		for (String line : StubServer.text("quotes/kline/" + code.replaceAll("\\W", "") + ".csv").split("\n")) {
			days.add(line.split(","));
		}
		return days;
	}
}
