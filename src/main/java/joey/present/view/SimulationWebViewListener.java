package joey.present.view;

import android.content.Intent;
import android.view.View;

final class SimulationWebViewListener implements View.OnClickListener{
	
	final SimulationView view;
	
	SimulationWebViewListener(SimulationView view){
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		// Opens WebView over the simulation screen, passing no extras.
		Intent webview = new Intent(this.view,WebView.class);
		 this.view.startActivity(webview);
	}
};
