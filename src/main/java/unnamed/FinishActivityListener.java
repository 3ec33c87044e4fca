/*
 * Closes the detail page's activity when the error dialog's negative button is pressed, reaching
 * the page view through the enclosing error-dialog task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

final class FinishActivityListener implements DialogInterface.OnClickListener {
   private ShowErrorDialogTask parent;

   FinishActivityListener(ShowErrorDialogTask parent) {
      this.parent = parent;
   }

   public final void onClick(DialogInterface dialog, int which) {
      WeiboDetailPageView.getActivity(this.parent.outer.view).finish();
   }
}
