package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3198490.ManageAccountActivity;

/**
 * Dialog button handler that opens account management.
 */
final class OpenAccountListener
  implements DialogInterface.OnClickListener
{
  private OptionFifthClickListener parent;

  OpenAccountListener(OptionFifthClickListener paramOptionFifthClickListener)
  {
    this.parent = paramOptionFifthClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent1 = new Intent(this.parent.holder.activity, ManageAccountActivity.class);
    // This path always passes "isExtends" as true to ManageAccountActivity.
    localIntent1.putExtra("isExtends", true);
    this.parent.holder.activity.startActivity(localIntent1);
  }
}
