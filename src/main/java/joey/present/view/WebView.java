/*
 * Opens one of three fixed pages in a full-screen platform web view, chosen by the "started"
 * extra; a missing or unrecognised value loads the default page.
 */
package joey.present.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * The company's pages in a web view: the ranking rules ("started" = "jfrankingwebview"), the
 * simulation contest ("jfsimulationwebview") or, with no key, the company page; back closes it.
 */
public class WebView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String started = getIntent().getStringExtra("started");
		android.webkit.WebView page = new android.webkit.WebView(this);
		setContentView(page);
		// Calling equals on the literal makes a null extra fall through to the default branch
		// instead of throwing.
		if ("jfrankingwebview".equals(started))
			page.loadUrl("http://company.example/ranking.html");
		else if ("jfsimulationwebview".equals(started))
			page.loadUrl("http://company.example/simulation.html");
		else
			page.loadUrl("http://company.example/");
	}
}
