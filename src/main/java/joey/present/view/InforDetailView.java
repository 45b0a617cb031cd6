package joey.present.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * 资讯详情: the page at the "link" extra in a web view; back closes it.
 */
public class InforDetailView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		android.webkit.WebView page = new android.webkit.WebView(this);
		setContentView(page);
		page.loadUrl(getIntent().getStringExtra("link"));
	}
}
