/*
 * Completes a successful logout. It marks the app as a guest and returns result code 10099 with
 * the isFromUserInfo flag to the caller. It then shows the logout_success toast, finishes the
 * activity and closes its progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.OptionListActivity;
import cn.ralrotra.client3198490.R;

final class LogoutSuccessRunnable
  implements Runnable
{
  private LogoutRunnable parent;

  LogoutSuccessRunnable(LogoutRunnable logoutRunnable)
  {
    this.parent = logoutRunnable;
  }

  public final void run()
  {
    MyApplication.isGuest = true;
    Intent intent = new Intent();
    intent.putExtra("isFromUserInfo", this.parent.parent.parent.holder.activity.fromUserInfo);
    this.parent.parent.parent.holder.activity.setResult(10099, intent);
    Toast.makeText(this.parent.parent.parent.holder.activity, this.parent.parent.parent.holder.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
    // finish only schedules the close, so the progress dialog can still be dismissed after it.
    this.parent.parent.parent.holder.activity.finish();
    OptionListActivity.getProgressDialog(this.parent.parent.parent.holder.activity).dismiss();
  }
}
