/*
 * Shows the data-fetch error alert on its RankingActivity for every message it receives, ignoring
 * the message's code and data.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;

final class RankingHandler extends Handler{
	
	final RankingActivity activity;

    RankingHandler(RankingActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void handleMessage(Message msg){
		this.activity.showAlert("注意","数据获取异常，请稍后重试");
    }
	
};
