package unnamed;

import org.json.JSONObject;

import cn.ralrotra.client3198490.OptionListActivity;

/**
 * Sends the logout request on a worker thread and posts success or failure to the activity's
 * handler.
 */
final class LogoutRunnable
  implements Runnable
{
  final LogoutConfirmListener parent;

  LogoutRunnable(LogoutConfirmListener paramLogoutConfirmListener)
  {
    this.parent = paramLogoutConfirmListener;
  }

  public final void run()
  {
    try
    {
      OptionListActivity activity = this.parent.parent.holder.activity;
      String str1 = new StringBuilder(String.valueOf(ServerConfig.getServerUrl(activity, ""))).append("/weshop/login/WsUserLogout.").append(ServerConfig.extension).toString();
      String str2 = new StringBuilder(String.valueOf(str1)).append("?").append(ServerConfig.getCommonParams(activity)).toString();
      JSONObject localHttpresult = HttpClient.request(activity, str2, 0, true, false);
      // Only the StatusInfo child of the response decides success.
      LoadResult localLoadResult = new LoadResult(localHttpresult.getJSONObject("StatusInfo"));
      if (localLoadResult.success)
        this.parent.parent.holder.activity.handler.post(new LogoutSuccessRunnable(this));
      else
        this.parent.parent.holder.activity.handler.post(new LogoutFailureRunnable(this));
    }
    catch (Exception localException)
    {
      // A failed request is reported like a refused logout.
      localException.printStackTrace();
      this.parent.parent.holder.activity.handler.post(new LogoutFailureRunnable(this));
    }
  }
}
