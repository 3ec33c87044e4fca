/*
 * Confirming the logout dialog shows the option list's progress dialog and starts a new thread
 * running LogoutRunnable, whose posted success or failure runnable later dismisses it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.OptionListActivity;

final class LogoutConfirmListener
  implements DialogInterface.OnClickListener
{
  final OptionLogoutClickListener parent;

  LogoutConfirmListener(OptionLogoutClickListener listener)
  {
    this.parent = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    OptionListActivity.getProgressDialog(this.parent.holder.activity).show();
    new Thread(new LogoutRunnable(this)).start();
  }
}
