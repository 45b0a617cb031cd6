/*
 * Registers the phone number typed into the analyst view as an AsyncTask. onPreExecute shows a
 * spinner dialog, and doInBackground trims the input, URL-encodes it as UTF-8 and calls
 * CopyOfAnalystView.register with the view's requestParam. onPostExecute then dismisses the dialog
 * and shows an alert chosen by the numeric result. The trimmed number is also written to the
 * view's phone field.
 */
package joey.present.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class PhoneRegisterTask
  extends AsyncTask
{
  final CopyOfAnalystView view;
  
  PhoneRegisterTask(CopyOfAnalystView view)
  {
    this.view = view;
  }
  
  private String requestRegistration()
  {
    this.view.phone = this.view.phoneInput.getText().toString().trim();
    String mobile = null;
    try
    {
      // If encoding fails, mobile stays null and null is passed to register.
      mobile = URLEncoder.encode(this.view.phone, "utf-8");
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    return CopyOfAnalystView.register(this.view, this.view.requestParam, mobile);
  }
  
  private void showAlert(String title, String message)
  {
    // Each alert is cancelable and has one confirm button wired to a ConfirmClickListener built
    // with this task.
    new AlertDialog.Builder(this.view).setTitle(title).setCancelable(true).setMessage(message).setPositiveButton("确认", new ConfirmClickListener(this)).create().show();
  }
  
  @Override
  protected final Object doInBackground(Object... params)
  {
    return requestRegistration();
  }
  
  @Override
  protected final void onPostExecute(Object result)
  {
    String str = (String)result;
    // The dialog closes before parsing, so it goes away even when the result is not a number.
    this.view.progressDialog.dismiss();
    // The result is a decimal integer: 1 sent, 2 invalid number, 3 already registered. Any other
    // value, or none after a failed request, shows no alert.
    try
    {
      // Parsing once up front lets a null or non-numeric result return quietly, since
      // Integer.parseInt throws NumberFormatException for both.
      Integer.parseInt(str);
    }
    catch (NumberFormatException e)
    {
      return;
    }
    // For example, an invalid number is logged as "return->2".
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
    // The new dialog is stored on the view so that onPostExecute dismisses this same instance.
    this.view.progressDialog = new ProgressDialog(this.view);
    this.view.progressDialog.setIndeterminate(true);
    this.view.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.view.progressDialog.setCancelable(true);
    this.view.progressDialog.setMessage("登录中,请稍等...");
    this.view.progressDialog.show();
  }
}
