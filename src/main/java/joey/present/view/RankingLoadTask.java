package joey.present.view;

import android.os.AsyncTask;

final class RankingLoadTask extends AsyncTask{
	
	final RankingActivity activity;

	RankingLoadTask(RankingActivity activity) {
        this.activity = activity;
    }
	
	/**
	 * Only urls[0] is read; on failure rankingData keeps its old value and message 1 shows
	 * the error alert.
	 */
	private Void loadRanking(String... urls){
		try {
			activity.rankingData = activity.session.getRanking(urls[0]);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(1);
		}
		return null;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadRanking((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// Runs after failed loads too, so the list is redrawn from whatever data is held.
		super.onPostExecute(result);
		activity.hideProgress();
		activity.showRanking();
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showProgress();
	}
};
