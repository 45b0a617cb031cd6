/*
 * Submits the analyst view when the keyboard's done action fires in a text field.
 */
package joey.present.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionSearchListener
  implements TextView.OnEditorActionListener
{
  final CopyOfAnalystView view;
  
  EditorActionSearchListener(CopyOfAnalystView view)
  {
    this.view = view;
  }
  
  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
  {
    if (EditorInfo.IME_ACTION_DONE == actionId) {
      CopyOfAnalystView.submit(this.view);
    }
    // Other actions are ignored. Returning false leaves the event unconsumed, so the text view's
    // default handling still runs.
    return false;
  }
}
