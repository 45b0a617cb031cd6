/*
 * When onReload fires, replaces newsView.loadThread with a new NewsLoadThread in mode 4 that
 * reports to newsView.handler.
 */
package joey.present.view;

import joey.present.view.ui.RefreshListener;

final class NewsReloadListener implements RefreshListener {

	NewsReloadListener(NewsView newsview) {
		this.newsView = newsview;
	}

	final NewsView newsView;

	@Override
	public final void onReload() {
		newsView.loadThread = new NewsLoadThread(newsView, newsView.handler);
		newsView.loadThread.setMode(4);
		newsView.loadThread.start();
	}
}
