/*
 * Caches a row's label TextView so SelectAdapter can rebind it without searching the row again.
 */
package joey.present.view;

import android.widget.TextView;

final class SelectViewHolder{
	
	final SelectView view;
	
	SelectViewHolder(SelectView view){
		this.view = view;
	}

    public TextView label;
};
