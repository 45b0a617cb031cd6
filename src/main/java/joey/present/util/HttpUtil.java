/*
 * Fetches a URL with ten-second connect and read timeouts and returns the body as trimmed UTF-8
 * text, folding every kind of failure into null.
 */
package joey.present.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET.
 */
public class HttpUtil {

	/** The body of the answer to a GET of url as text, or null when the request fails. */
	public static String get(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Any status but 200 gives null, the same answer as a network error, so callers cannot
			// tell the two apart.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			// Trimmed, so leading and trailing whitespace and newlines are dropped.
			return out.toString("UTF-8").trim();
		} catch (Exception e) {
			return null;
		}
	}
}
