package joey.present.view;

import android.view.View;

final class SelectCloseListener implements View.OnClickListener{
	
	final SelectView selectView;
	
	SelectCloseListener(SelectView selectView){
		this.selectView = selectView;
	}
	
	public void onClick(View v) {
		// Closes the selection screen by finishing it.
		this.selectView.finish();
	}
};
