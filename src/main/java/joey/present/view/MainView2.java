/*
 * Shows the same mainview layout as MainView, without a title bar; its back button is wired to
 * MainView2CloseListener.
 */
package joey.present.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import tj.goldforeigncurrency.R;

/**
 * A screen whose back button closes it.
 */
public class MainView2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainview);
		findViewById(R.id.backbtn).setOnClickListener(new MainView2CloseListener(this));
	}
}
