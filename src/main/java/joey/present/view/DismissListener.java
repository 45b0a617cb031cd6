/*
 * Dialog button listener that dismisses the dialog it belongs to, whichever button was pressed;
 * the stored activity is never used.
 */
package joey.present.view;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    final NewsView_old activity;

    DismissListener(NewsView_old newsview_old) {
        super();
        activity = newsview_old;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
