/*
 * Sends the logout request on a worker thread and posts the outcome to the option list activity's
 * handler, so the success or failure runnable runs there.
 */
package unnamed;

import org.json.JSONObject;

import cn.ralrotra.client3198490.OptionListActivity;

final class LogoutRunnable
  implements Runnable
{
  final LogoutConfirmListener parent;

  LogoutRunnable(LogoutConfirmListener listener)
  {
    this.parent = listener;
  }

  public final void run()
  {
    try
    {
      OptionListActivity activity = this.parent.parent.holder.activity;
      // The URL puts the shared extension after WsUserLogout, then a bare question mark followed
      // by the common parameters.
      String url = ServerConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLogout." + ServerConfig.extension
        + "?" + ServerConfig.getCommonParams(activity);
      JSONObject response = HttpClient.request(activity, url, 0, true, false);
      // Only the StatusInfo object of the reply is read; a reply without it throws and takes the
      // failure path below.
      LoadResult status = new LoadResult(response.getJSONObject("StatusInfo"));
      if (status.success)
        this.parent.parent.holder.activity.handler.post(new LogoutSuccessRunnable(this));
      else
        this.parent.parent.holder.activity.handler.post(new LogoutFailureRunnable(this));
    }
    catch (Exception e)
    {
      // A failed request is reported like a refused logout.
      e.printStackTrace();
      this.parent.parent.holder.activity.handler.post(new LogoutFailureRunnable(this));
    }
  }
}
