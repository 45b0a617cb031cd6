package joey.present.view;

import android.content.Intent;
import android.view.View;

final class RankingWebViewListener implements View.OnClickListener{
	
	final RankingActivity activity;
	
	RankingWebViewListener(RankingActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
		 // Opens WebView over the ranking screen, passing no extras.
		 Intent webview = new Intent(activity,WebView.class);
		 activity.startActivity(webview);
	}
};
