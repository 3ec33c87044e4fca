package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.OptionListActivity;

/**
 * On confirmation, shows the progress dialog and then runs the logout request on a new thread, off
 * the UI thread.
 */
final class LogoutConfirmListener
  implements DialogInterface.OnClickListener
{
  final OptionSeventhClickListener parent;

  LogoutConfirmListener(OptionSeventhClickListener paramOptionSeventhClickListener)
  {
    this.parent = paramOptionSeventhClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    OptionListActivity.getProgressDialog(this.parent.holder.activity).show();
    new Thread(new LogoutRunnable(this)).start();
  }
}
