/*
 * Click listener that closes the owning NewsView_old screen by calling finish() on it whenever the
 * bound view is tapped.
 */
package joey.present.view;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {
    final NewsView_old activity;

    BackClickListener(NewsView_old newsview_old) {
        super();
        activity = newsview_old;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
