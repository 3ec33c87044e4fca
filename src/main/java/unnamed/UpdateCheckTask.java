package unnamed;

import cn.ralrotra.client3198490.OptionListActivity;

/**
 * Checks for an app update on a worker thread. Every outcome is posted to the activity's handler,
 * so dialogs appear on the UI thread.
 */
final class UpdateCheckTask
  implements Runnable
{
  final OptionThirdClickListener parent;

  UpdateCheckTask(OptionThirdClickListener paramOptionThirdClickListener)
  {
    this.parent = paramOptionThirdClickListener;
  }

  public final void run()
  {
    try
    {
      OptionListActivity localObject = this.parent.holder.activity;
      // The URL is the server base, then "/utility/Update.", the shared extension, "?" and the
      // common parameters.
      String str1 = ServerConfig.getServerUrl(localObject, "") + "/utility/Update." + ServerConfig.extension + "?" + ServerConfig.getCommonParams(localObject);
      UpdateResult localUpdateResult = new UpdateResult(HttpClient.request(localObject, str1, 0, true, true));
      if (localUpdateResult.status.success)
      {
        String str7 = this.parent.holder.activity.getString(2131165288) + "：" + this.parent.holder.activity.getString(2131165706) + "\n"
            + this.parent.holder.activity.getString(2131165295) + "：" + localUpdateResult.fileSize + "\n"
            + this.parent.holder.activity.getString(2131165296) + "：" + localUpdateResult.releaseTime;
        String str = localUpdateResult.downloadUrl;
        this.parent.holder.activity.handler.post(new UpdatePromptRunnable(this, str7, str));
      }
      else
      {
        this.parent.holder.activity.handler.post(new UpdateFailedRunnable(this, localUpdateResult));
      }
    }
    catch (Exception localException)
    {
      // Any network or parsing failure is posted as an error runnable, so the thread never ends
      // silently.
      this.parent.holder.activity.handler.post(new UpdateErrorRunnable(this, localException));
    }
  }
}
