/*
 * A ListView with an unselectable text header that follows a pull-down gesture begun at the top of
 * the list. onTouchEvent records where the finger went down only when row 0 is visible, updates
 * the header text as it moves, and on release past the threshold calls the listener's onReload.
 * The owner must call onRefreshComplete when the reload ends to restore the resting text.
 */
package joey.present.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list whose first row (position 0) is a header; pulling the list down from its top past the
 * header's height and letting go tells the RefreshListener to reload.
 */
public class RefreshListView extends ListView {

	private final TextView header;
	private RefreshListener refreshListener;
	/**
	 * -1 means no pull is being tracked, because the touch began while the list was scrolled away
	 * from the top.
	 */
	private float downY = -1;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setText("下拉刷新");
		header.setPadding(0, 12, 0, 12);
		header.setGravity(android.view.Gravity.CENTER);
		// The false flag makes the header unselectable; it sits at position 0, so click positions
		// are one more than adapter indexes.
		addHeaderView(header, null, false);
	}

	public void setRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
	}

	/** Called when the reload is over: the header shows its resting text again. */
	public void onRefreshComplete() {
		header.setText("下拉刷新");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A touch that starts with the list scrolled down is never treated as a pull.
			downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY >= 0) {
				header.setText(pulledFar(event) ? "松开刷新" : "下拉刷新");
			}
			break;
		case MotionEvent.ACTION_UP:
			// With no listener the header text still changes while moving, but nothing is reloaded
			// on release.
			if (downY >= 0 && pulledFar(event) && refreshListener != null) {
				header.setText("正在刷新...");
				refreshListener.onReload();
			}
			// Cleared on every release so that the next gesture starts fresh.
			downY = -1;
			break;
		}
		// Always handed on to super, so normal scrolling keeps working during a pull.
		return super.onTouchEvent(event);
	}

	private boolean pulledFar(MotionEvent event) {
		// The threshold is the header's height or 40 px, whichever is larger; going down at 100
		// and releasing at 150 gives 50 > 40 and triggers a reload.
		return event.getY() - downY > Math.max(header.getHeight(), 40);
	}
}
