package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
   /**
    * The view argument is ignored, and a click only dismisses the dialog.
    */
   public DismissDialogListener3(WeShopShopHomeView view) {
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
