/*
 * Passes a click to CopyOfAnalystView.submit. EditorActionSearchListener runs the same submit
 * step.
 */
package joey.present.view;

import android.view.View;

final class ClickSearchListener
  implements View.OnClickListener
{
  final CopyOfAnalystView view;
  
  ClickSearchListener(CopyOfAnalystView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    CopyOfAnalystView.submit(this.view);
  }
}
