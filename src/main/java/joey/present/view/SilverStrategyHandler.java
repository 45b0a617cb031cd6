/*
 * Shows the data-fetch error alert on its SilverStrategy for every message it receives, ignoring
 * the message's code and data.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;

final class SilverStrategyHandler extends Handler{
	
	final SilverStrategy strategy;

	SilverStrategyHandler(SilverStrategy silverStrategy) {
		this.strategy = silverStrategy;
	}
	
	@Override
	public void handleMessage(Message msg){
		this.strategy.showAlert("注意","数据获取异常，请稍后重试");
    }
};
