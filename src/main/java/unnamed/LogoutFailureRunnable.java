/*
 * Posted to the option list's handler when logout is refused or fails. It shows the logout_false
 * toast and closes the progress dialog, reaching the activity through the chain of parent
 * listeners.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.OptionListActivity;
import cn.ralrotra.client3198490.R;

final class LogoutFailureRunnable
  implements Runnable
{
  private LogoutRunnable parent;

  LogoutFailureRunnable(LogoutRunnable logoutRunnable)
  {
    this.parent = logoutRunnable;
  }

  public final void run()
  {
    Toast.makeText(this.parent.parent.parent.holder.activity, this.parent.parent.parent.holder.activity.getString(R.string.logout_false), Toast.LENGTH_SHORT).show();
    OptionListActivity.getProgressDialog(this.parent.parent.parent.holder.activity).dismiss();
  }
}
