/*
 * Lazily creates one shared logger and writes each message to the Android log at info level under
 * the tag ApiService.
 */
package joey.present.util;

import android.util.Log;

/**
 * The app's one log: each screen writes its trace lines here.
 */
public class ApiService {
	private static ApiService instance;

	/**
	 * Synchronized, so two threads asking for the first time at once still get the same instance.
	 */
	public static synchronized ApiService getInstance() {
		if (instance == null) {
			instance = new ApiService();
		}
		return instance;
	}

	public void log(String message) {
		// String.valueOf turns a null message into the text "null" before it reaches Log.i.
		Log.i("ApiService", String.valueOf(message));
	}
}
