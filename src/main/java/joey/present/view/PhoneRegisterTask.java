package joey.present.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Registers the typed phone number in the background and shows the result code as an alert.
 */
final class PhoneRegisterTask
  extends AsyncTask
{
  final CopyOfAnalystView view;
  
  PhoneRegisterTask(CopyOfAnalystView paramCopyOfAnalystView)
  {
    this.view = paramCopyOfAnalystView;
  }
  
  private String requestRegistration()
  {
    // The trimmed number is kept on the view before encoding.
    this.view.phone = this.view.phoneInput.getText().toString().trim();
    String str1 = null;
    try
    {
      // If encoding fails, str1 stays null and null is passed to register.
      String str2 = URLEncoder.encode(this.view.phone, "utf-8");
      str1 = str2;
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
    return CopyOfAnalystView.register(this.view, this.view.requestParam, str1);
  }
  
  private void showAlert(String paramString1, String paramString2)
  {
    new AlertDialog.Builder(this.view).setTitle(paramString1).setCancelable(true).setMessage(paramString2).setPositiveButton("确认", new ConfirmClickListener(this)).create().show();
  }
  
  @Override
  protected final Object doInBackground(Object... paramVarArgs)
  {
    return requestRegistration();
  }
  
  @Override
  protected final void onPostExecute(Object paramObject)
  {
    String str = (String)paramObject;
    this.view.progressDialog.dismiss();
    // The result is a decimal integer: 1 sent, 2 invalid number, 3 already registered. Any other
    // value, or none after a failed request, shows no alert.
    try
    {
      Integer.parseInt(str);
    }
    catch (NumberFormatException localNumberFormatException)
    {
      return;
    }
    this.view.logger.log("return->" + Integer.parseInt(str));
    switch (Integer.parseInt(str))
    {
    default: 
      return;
    case 1: 
      showAlert("注意：", "发送成功");
      return;
    case 2: 
      showAlert("", "手机号不正确");
      return;
    case 3: 
      showAlert("注意：", "手机号已经注册");
      return;
    }
  }
  
  @Override
  protected final void onPreExecute()
  {
    // Created on the UI thread before doInBackground runs; onPostExecute dismisses it whatever the
    // result.
    this.view.progressDialog = new ProgressDialog(this.view);
    this.view.progressDialog.setIndeterminate(true);
    this.view.progressDialog.setProgressStyle(0);
    this.view.progressDialog.setCancelable(true);
    this.view.progressDialog.setMessage("登录中,请稍等...");
    this.view.progressDialog.show();
  }
}
