/*
 * Dialog button handler for the shop home view. Every button index leads to the same dismissal,
 * and no state of the view is touched.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class ShopHomeDismissDialogListener implements DialogInterface.OnClickListener {
   /**
    * The view argument is ignored, and a click only dismisses the dialog.
    */
   public ShopHomeDismissDialogListener(WeShopShopHomeView view) {
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
