/*
 * Opens MainTab for a tapped row, passing the key, title and sort id at that position as
 * "selected", "selectedname" and "selectedex", plus "btn" set to "0".
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class SelectItemListener implements AdapterView.OnItemClickListener{
	
	final SelectView view;
	
	SelectItemListener(SelectView selectView){
		this.view = selectView;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Positions beyond the keys list do nothing; titles and sortIds must be at least as long
		// as keys.
		if(this.view.keys.size() > position){
			String key = (String)(this.view.keys.get(position));
			String name = (String)(this.view.titles.get(position));
			String ex = (String)(this.view.sortIds.get(position));
			Intent main = new Intent(this.view, MainTab.class);
			Bundle b = new Bundle();
			b.putString("selected", key);
			b.putString("selectedname", name);
			b.putString("selectedex", ex);
			b.putString("btn", "0");
			main.putExtras(b);
			this.view.startActivity(main);
		}
	}
};
