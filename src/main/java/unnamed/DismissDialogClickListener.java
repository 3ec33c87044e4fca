/*
 * A dialog button handler that only dismisses its own dialog; the view passed to the constructor
 * is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class DismissDialogClickListener
  implements DialogInterface.OnClickListener
{
  public DismissDialogClickListener(WeShopUserInfoView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
