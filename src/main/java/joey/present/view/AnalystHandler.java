package joey.present.view;

import android.os.Handler;
import android.os.Message;

/**
 * Receives messages for the analyst view; it reads the code and changes nothing.
 */
final class AnalystHandler
  extends Handler
{
  final CopyOfAnalystView view;
  
  AnalystHandler(CopyOfAnalystView paramCopyOfAnalystView)
  {
    this.view = paramCopyOfAnalystView;
  }
  
  @Override
  public final void handleMessage(Message paramMessage)
  {
    int what = paramMessage.what;
  }
}
