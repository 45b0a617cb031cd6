/*
 * Submits a RankingActivity's phone number with its trimmed, URL-encoded username on a background
 * thread. onPreExecute shows a cancelable spinner stored in activity.pendingDialog. doInBackground
 * writes the trimmed input to activity.username and passes the encoded name, with activity.phone,
 * to activity.submitPhone. onPostExecute dismisses the spinner and turns reply codes 1, 2 and 3
 * into sent, bad-number and already-registered alerts. It relies on onPreExecute having set
 * pendingDialog.
 */
package joey.present.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class RankingPhoneSubmitTask extends AsyncTask{
	
	final RankingActivity activity;

	RankingPhoneSubmitTask(RankingActivity activity) {
        this.activity = activity;
    }
	
	private String submitPhone(){
		//取值
		activity.username = activity.usernameInput.getText().toString().trim();
		String nickname = null;
		try {
			// UTF-8 is always supported, so nickname is normally the encoded trimmed name.
			nickname = URLEncoder
					.encode(activity.username, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return activity.submitPhone(activity.phone, nickname, "1");
	}
	
	/**
	 * Alerts are cancelable and send the confirm button to RankingAlertListener; it creates UI, so
	 * call it only on the UI thread.
	 */
	private void showAlert(String title,String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle(title).setCancelable(true)
				.setMessage(message)
				.setPositiveButton("确认", new RankingAlertListener(this));
		builder.create().show();
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return submitPhone();
	}

	@Override
	protected void onPostExecute(Object result) {
		String s = (String)result;
		// Dismissed before parsing so the spinner closes even when the reply is ignored.
		activity.pendingDialog.dismiss();
		// Codes other than 1 to 3, such as 0 or 4, a reply that is not a number or none only close
		// the spinner.
		int rtn;
		try {
			rtn = Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return;
		}
		switch (rtn) {
		case 1:
			showAlert("注意：","发送成功");
			break;
		case 2:
			showAlert("","手机号不正确");
			break;
		case 3:
			showAlert("注意：","手机号已经注册");
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onPreExecute() {
		activity.pendingDialog = new ProgressDialog(activity); 
		activity.pendingDialog.setIndeterminate(true); 
		activity.pendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); 
		activity.pendingDialog.setCancelable(true); 
		activity.pendingDialog.setMessage("登录中,请稍等..."); 
		activity.pendingDialog.show(); 
	}
};
