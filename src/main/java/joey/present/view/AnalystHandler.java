package joey.present.view;

import android.os.Handler;
import android.os.Message;

/**
 * Receives messages for the analyst view; it changes nothing.
 */
final class AnalystHandler
  extends Handler
{
  final CopyOfAnalystView view;
  
  AnalystHandler(CopyOfAnalystView view)
  {
    this.view = view;
  }
  
  @Override
  public final void handleMessage(Message msg)
  {
  }
}
