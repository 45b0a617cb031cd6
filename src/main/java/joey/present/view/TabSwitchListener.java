/*
 * Tab button handler. Clicking a tab other than the selected one highlights it in white on the
 * active background, restores the previous tab's black text and normal background, and takes the
 * button's label as the new category. It then shows a cancelable spinner dialog and starts a
 * NewsThread in mode 1 to load that category.
 */
package joey.present.view;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import tj.goldforeigncurrency.R;

final class TabSwitchListener implements android.view.View.OnClickListener {
    final NewsView_old activity;

    TabSwitchListener(NewsView_old newsview_old) {
        super();
        activity = newsview_old;
    }

    @Override
    public final void onClick(View view) {
        Button button = (Button) view;
        // Clicking the already selected tab skips everything, so no second load starts.
        if (!button.equals(activity.selectedButton)) {
            button.setBackgroundResource(R.drawable.android_menu_on);
            button.setTextColor(Color.WHITE);
            // selectedButton must be non-null before the first click, since it is restyled
            // unconditionally.
            activity.selectedButton.setBackgroundResource(R.layout.newsbtn);
            activity.selectedButton.setTextColor(Color.BLACK);
            activity.category = (String) button.getText();
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            activity.progressDialog.setMessage("\u53D6\u5F97\u6570\u636E...");
            activity.progressDialog.setTitle("\u8BF7\u7B49\u5F85");
            activity.progressDialog.setCancelable(true);
            activity.progressDialog.show();
            // A new thread is created on each switch; the previous loadThread is only overwritten,
            // not stopped.
            activity.loadThread = new NewsThread(activity, activity.handler);
            activity.loadThread.setMode(1);
            activity.loadThread.start();
            // Recorded last, so the restyling above still sees the previous tab.
            activity.selectedButton = button;
        }
    }
}
