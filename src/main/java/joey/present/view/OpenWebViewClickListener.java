package joey.present.view;

import android.content.Intent;
import android.view.View;

/**
 * Opens WebView as a new activity, with no extras in the intent.
 */
final class OpenWebViewClickListener
  implements View.OnClickListener
{
  final CopyOfAnalystView view;
  
  OpenWebViewClickListener(CopyOfAnalystView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.view, WebView.class);
    this.view.startActivity(intent);
  }
}
