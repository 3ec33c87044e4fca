/*
 * Handles messages carrying a payment result string and acts only on what == 1. It closes the
 * progress, then passes the string to PayResultParser.verify with the stored public key, and a
 * return of 1 shows an alert dialog. Otherwise, status 9000 finishes the activity with the action
 * item's uiControl as the result code, and any other status shows a mapped error dialog.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3198490.PaylistActivity;

public final class PayResultHandler extends Handler
{
  private PaylistActivity activity;

  public PayResultHandler(PaylistActivity paramPaylistActivity)
  {
    this.activity = paramPaylistActivity;
  }

  public final void handleMessage(Message msg)
  {
    try
    {
     Resources resources;
      String str1 = (String)msg.obj;
      switch (msg.what)
      {
      default:
        break;
      case 1:
        activity.dismissProgress();
        int i;
        try
        {
          // The status is the text from just after "resultStatus=" up to and including the next
          // "}"; "resultStatus={9000};" gives "{9000}".
          i = str1.indexOf("resultStatus=");
          String str2 = "resultStatus=";
          int j = i + str2.length();
          int str3 = str1.indexOf("}", j);
          String str4 = str1.substring(j, str3 + 1);
          if (new PayResultParser(str1).verify(PaylistActivity.getPayStatus(activity).publicKey) == 1)
          {
        	  ApiClient.showDialog(this.activity, activity.getString(2131165224), activity.getResources().getString(2131165416), android.R.drawable.ic_dialog_alert);
          }
          else
          if (str4.equals("{9000}"))
          {
              activity.setResult(activity.actionItem.uiControl);
        	  activity.finish();
          }
          else
          {
        	  resources = this.activity.getResources();
        	  // Map the status code inside the braces to its "alpay_error_" message
        	  String withoutTitle = new StringBuilder("alpay_error_").append(str4.substring(1, str4.length() - 1)).toString();
        	  String packageName = activity.getPackageName();
        	  int identifier = resources.getIdentifier(withoutTitle, "string", packageName);
        	  ApiClient.showDialog(this.activity, activity.getString(2131165224), activity.getString(identifier), 2130837752);
          }
        }
        catch (Exception localException1)
        {
          // If the result string can't be cut or the lookup fails, the raw result text is shown in
          // the dialog instead.
          localException1.printStackTrace();
          ApiClient.showDialog(this.activity, activity.getString(2131165224), str1, 2130837752);
        }
        break;
      }
      super.handleMessage(msg);
    }
    catch (Exception localException2)
    {
      localException2.printStackTrace();
    }
  }
}
