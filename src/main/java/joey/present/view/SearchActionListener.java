/*
 * Editor-action listener that runs the analyst view's search when the keyboard sends its Done
 * action.
 */
package joey.present.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchActionListener implements android.widget.TextView.OnEditorActionListener {
    final AnalystView activity;

    SearchActionListener(AnalystView analystview) {
        super();
        activity = analystview;
    }

    @Override
    public final boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        if (EditorInfo.IME_ACTION_DONE == actionId)
            activity.search();
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
