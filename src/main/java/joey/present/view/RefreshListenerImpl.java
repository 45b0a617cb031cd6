/*
 * Reload callback that creates a new NewsThread in mode 4 for the activity, stores it in
 * loadThread and starts it with the activity's handler.
 */
package joey.present.view;

import joey.present.view.ui.RefreshListener;

final class RefreshListenerImpl
    implements RefreshListener
{

    RefreshListenerImpl(NewsView_old newsview_old)
    {
        super();
        activity = newsview_old;
    }

    @Override
    public final void onReload()
    {
        activity.loadThread = new NewsThread(activity, activity.handler);
        activity.loadThread.setMode(4);
        activity.loadThread.start();
    }

    final NewsView_old activity;
}
