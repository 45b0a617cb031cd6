/*
 * Shows the fixed systemview layout and does nothing beyond inflating it.
 */
package joey.present.view;

import android.app.Activity;
import android.os.Bundle;

import tj.goldforeigncurrency.R;

public class SystemView extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.systemview);
	}

}
