package joey.present.view;

import android.os.AsyncTask;

final class SilverNewsLoadTask extends AsyncTask{
	
	final SilverStrategy strategy;
	
	SilverNewsLoadTask(SilverStrategy silverStrategy) {
		this.strategy = silverStrategy;
	}
	
	/**
	 * Only urls[0] is read; on failure newsData keeps its old value and message 1 shows the
	 * error alert.
	 */
	private Void loadNews(String... urls){
		try {
			strategy.newsData = strategy.session.getNews(urls[0]);
		} catch (Exception e) {
			e.printStackTrace();
			strategy.handler.sendEmptyMessage(1);
		}
		return null;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadNews((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// Runs after failed loads too, so the list is redrawn from whatever data is held.
		super.onPostExecute(result);
		strategy.hideProgress();
		strategy.showNews();
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		strategy.showProgress();
	}
};
