/*
 * Tab button handler. Clicking a tab other than the selected one highlights it, resets the old tab
 * to its normal look and makes the tab's text the new category. It then shows a cancelable spinner
 * dialog and starts a NewsThread in mode 1 to load that category.
 */
package joey.present.view;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import tj.goldforeigncurrency.R;

final class TabClickListener implements android.view.View.OnClickListener
{

    TabClickListener(NewsView_old newsview_old)
    {
        super();
        activity = newsview_old;
    }

    @Override
    public final void onClick(View view)
    {
        Button button;
	button = (Button)view;
	
	// Clicking the tab that is already selected does nothing, so no duplicate load starts.
	if(button.equals(activity.selectedButton))
	{
		return;
	}else
	{
		button.setBackgroundResource(R.drawable.android_menu_on);
		button.setTextColor(Color.WHITE);
		// selectedButton must already be set before the first click, because it is restyled here
		// without a null check.
		activity.selectedButton.setBackgroundResource(R.layout.newsbtn);
		activity.selectedButton.setTextColor(Color.BLACK);
		activity.category = (String)button.getText();
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage("\u53D6\u5F97\u6570\u636E...");
		activity.progressDialog.setTitle("\u8BF7\u7B49\u5F85");
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
		activity.loadThread = new NewsThread(activity, activity.handler);
		activity.loadThread.setMode(1);
		activity.loadThread.start();
		// selectedButton changes only after the old tab has been restyled; updating it earlier
		// would restyle the new tab as unselected.
		activity.selectedButton = button;
	}
    }

    final NewsView_old activity;
}
