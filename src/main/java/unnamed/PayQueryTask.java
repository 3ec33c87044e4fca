/*
 * Queries the server for a payment's status in the background, then starts the chosen payment path
 * on the UI thread. doInBackground builds a PayGet URL from the action item, stores the parsed
 * status on the activity and returns whether it succeeded. onPostExecute then reads that stored
 * status. Pay type 1 submits the order info with the activity's pay params through PaySubmitter.
 * Pay type 2 runs the payment plugin check and, when the check returns non-zero, shows an install
 * dialog.
 */
package unnamed;

import org.json.JSONObject;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3198490.PaylistActivity;
import cn.ralrotra.client3198490.R;

public final class PayQueryTask extends AsyncTask<Object, Integer, Boolean>
{
  final PaylistActivity activity;
  private ActionItem payInfo;
  private Context context;
  private int payType;

  public PayQueryTask(PaylistActivity paramPaylistActivity, ActionItem paramActionItem, Context paramContext, int paramInt)
  {
    this.activity = paramPaylistActivity;
    this.payInfo = paramActionItem;
    this.context = paramContext;
    this.payType = paramInt;
  }

  /**
   * Builds the query and parses the reply. The status is saved on the activity before the flag is
   * returned, because onPostExecute reads orderInfo from it there.
   */
  private Boolean fetchPayStatus()
  {
    try
    {
      PaylistActivity activity = this.activity;
      Context context = this.context;
      ActionItem payInfo = this.payInfo;
      int payType= this.payType;
      StringBuilder localStringBuilder = new StringBuilder(String.valueOf(ServerConfig.getServerUrl(context, payInfo.host))).append("/pay/PayGet.");
      String str1 = ServerConfig.extension;
      int payId = payInfo.actionId;
      StringBuilder payInfoCopy = new StringBuilder(localStringBuilder.toString()).append(str1).append("?ActionID=").append(payId).append("&SourceID=");
      String  sourceId = payInfo.sourceId;
      String str2 = payInfoCopy.append(sourceId).append("&ZID=").toString();
      int zId = payInfo.zid;
      // extraParams is appended right after the ZID value, with no separator added between them.
      String str3 = str2 + zId+ payInfo.extraParams + "&PayType=" + payType + "&UIControl=";
      int uicontrol = payInfo.uiControl;
      String str4 = str3 + uicontrol + ServerConfig.getCommonParams(context);
      // waitTime is passed as the request's wait and also sets the fourth argument: it is true
      // when waitTime is 0 or more and false when negative, so -1 gives false.
      int waitTime = payInfo.waitTime;
      int k=payInfo.waitTime;
      boolean qwaitTime=true;
      JSONObject httpresult =HttpClient.request(context, str4, waitTime, k >= 0?qwaitTime:false,false);
      PayStatusResult localPayStatusResult = new PayStatusResult(httpresult);
      PaylistActivity.setPayStatus(activity, localPayStatusResult);
      return Boolean.valueOf(PaylistActivity.getPayStatus(this.activity).status.success);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    // Any exception yields false, so onPostExecute closes the progress and says so.
    return Boolean.valueOf(false);
  }

  protected final Boolean doInBackground(Object[] paramArrayOfObject)
  {
    return fetchPayStatus();
  }

  protected final void onPostExecute(Boolean payStatus)
  {
    AlertDialog.Builder localBuilder;
    // The switch runs only on success. Pay types other than 1 and 2 do nothing. A failure closes
    // the progress and shows the pay_status_error toast.
    if (!payStatus)
    {
      activity.dismissProgress();
      Toast.makeText(this.activity, R.string.pay_status_error, Toast.LENGTH_SHORT).show();
    }
    else
    try{
      switch (this.payType)
      {
      default:
    	  break;
      case 1:
        String action = PaylistActivity.getPayStatus(activity).orderInfo;
        String s = PaylistActivity.getPayParams(activity);
        PaySubmitter payOrderSubmit = new PaySubmitter();
        // The current progress is replaced by a new one with the payMpay text only when submit
        // reports success.
        if (payOrderSubmit.submit(action, s, 1, activity))
        {
          activity.dismissProgress();
          PaylistActivity.setProgressDialog(activity, ApiClient.showProgress(activity, null, activity.getString(R.string.payMpay), false));
        }
        break;
      case 2:
        activity.dismissProgress();
        String actionItem = PaylistActivity.getPayStatus(activity).orderInfo;
        // Here the progress was already closed above. A non-zero result from the plugin check
        // shows a dialog whose positive button goes to PayApkInstaller and whose negative button
        // goes to PayInstallCancelListener.
        int errno = PayChecker.checkPlugin(activity, null, null, actionItem, "00");
        if (errno != 0)
        {
          localBuilder = new AlertDialog.Builder(activity);
          localBuilder.setIcon(2130837672).setTitle(2131165224).setMessage(R.string.alpay_install_info).setPositiveButton(R.string.ok, new PayApkInstaller(this)).setNegativeButton(R.string.cancel, new PayInstallCancelListener(this));
          localBuilder.create().show();
        }
        break;
      }
    }
    catch (Exception localException)
    {
      // An error while starting either payment path shows the same pay_status_error toast.
      Toast.makeText(this.activity, R.string.pay_status_error, Toast.LENGTH_SHORT).show();
    }
    super.onPostExecute(payStatus);
  }
}
