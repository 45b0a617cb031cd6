package joey.present.view;

import android.view.View;

/**
 * Closes the analyst activity when the view is clicked.
 */
final class AnalystFinishListener
  implements View.OnClickListener
{
  final CopyOfAnalystView view;
  
  AnalystFinishListener(CopyOfAnalystView paramCopyOfAnalystView)
  {
    this.view = paramCopyOfAnalystView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.view.finish();
  }
}
