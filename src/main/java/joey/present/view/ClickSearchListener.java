package joey.present.view;

import android.view.View;

/**
 * Click counterpart of the done-key listener; both call submit.
 */
final class ClickSearchListener
  implements View.OnClickListener
{
  final CopyOfAnalystView view;
  
  ClickSearchListener(CopyOfAnalystView paramCopyOfAnalystView)
  {
    this.view = paramCopyOfAnalystView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    CopyOfAnalystView.submit(this.view);
  }
}
