/*
 * Dismisses the dialog for whichever button is pressed; the list view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

public final class DialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public DialogDismissListener(WeShopCommentListView view)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
