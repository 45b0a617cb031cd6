/*
 * Opens RankingActivity when a touch on the attached view is released, setting the ranking
 * background on both press and release. Returning false lets the view's own touch handling see
 * every event too.
 */
package joey.present.view;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import tj.goldforeigncurrency.R;

final class StartTouchListener implements View.OnTouchListener{
	
	final StartView view;
	
	StartTouchListener(StartView view){
		this.view = view;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction()== MotionEvent.ACTION_DOWN){  
			v .setBackgroundResource(R.drawable.ranking);
		}else if(event.getAction() == MotionEvent.ACTION_UP){
			v.setBackgroundResource(R.drawable.ranking);
		
			// 跳转到排名界面
			Intent intent = new Intent(this.view, RankingActivity.class);
			this.view.startActivity(intent);
		}
		return false;
	}
};
