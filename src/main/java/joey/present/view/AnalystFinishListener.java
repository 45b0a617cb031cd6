/*
 * Closes the analyst view by calling its finish method whenever the attached view is clicked.
 */
package joey.present.view;

import android.view.View;

final class AnalystFinishListener
  implements View.OnClickListener
{
  final CopyOfAnalystView view;
  
  AnalystFinishListener(CopyOfAnalystView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    this.view.finish();
  }
}
