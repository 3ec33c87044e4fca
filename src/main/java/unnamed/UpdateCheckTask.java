/*
 * Asks the server for update info on a worker thread and posts the outcome to the option list
 * activity's handler. Success posts a prompt with a built message and the download URL. A failed
 * status posts a failure runnable with the result, and any exception posts an error runnable with
 * it.
 */
package unnamed;

import cn.ralrotra.client3198490.OptionListActivity;

final class UpdateCheckTask
  implements Runnable
{
  final OptionUpdateClickListener parent;

  UpdateCheckTask(OptionUpdateClickListener listener)
  {
    this.parent = listener;
  }

  public final void run()
  {
    try
    {
      OptionListActivity activity = this.parent.holder.activity;
      String url = ServerConfig.getServerUrl(activity, "") + "/utility/Update." + ServerConfig.extension + "?" + ServerConfig.getCommonParams(activity);
      UpdateResult result = new UpdateResult(HttpClient.request(activity, url, 0, true, true));
      if (result.status.success)
      {
        // Builds three labelled lines: a fixed string resource, then the file size, then the
        // release time, each label joined to its value by a full-width colon.
        String message = this.parent.holder.activity.getString(2131165288) + "：" + this.parent.holder.activity.getString(2131165706) + "\n"
            + this.parent.holder.activity.getString(2131165295) + "：" + result.fileSize + "\n"
            + this.parent.holder.activity.getString(2131165296) + "：" + result.releaseTime;
        this.parent.holder.activity.handler.post(new UpdatePromptRunnable(this, message, result.downloadUrl));
      }
      else
      {
        this.parent.holder.activity.handler.post(new UpdateFailedRunnable(this, result));
      }
    }
    catch (Exception e)
    {
      this.parent.holder.activity.handler.post(new UpdateErrorRunnable(this, e));
    }
  }
}
