/*
 * When the dialog's button is pressed, opens ManageAccountActivity from the option list activity
 * with the isExtends extra set to true; which button was pressed is not checked.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3198490.ManageAccountActivity;

final class OpenAccountListener
  implements DialogInterface.OnClickListener
{
  private OptionAccountClickListener parent;

  OpenAccountListener(OptionAccountClickListener listener)
  {
    this.parent = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(this.parent.holder.activity, ManageAccountActivity.class);
    intent.putExtra("isExtends", true);
    this.parent.holder.activity.startActivity(intent);
  }
}
