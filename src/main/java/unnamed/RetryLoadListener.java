/*
 * Retry button of the detail page's error dialog. It starts the view's load task on a fresh
 * thread, then shows the progress dialog again while the reload runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

final class RetryLoadListener implements DialogInterface.OnClickListener {
   private ShowErrorDialogTask parent;

   RetryLoadListener(ShowErrorDialogTask parent) {
      this.parent = parent;
   }

   public final void onClick(DialogInterface dialog, int which) {
      (new Thread(WeiboDetailPageView.getLoadTask(this.parent.outer.view))).start();
      WeiboDetailPageView.getProgressDialog(this.parent.outer.view).show();
   }
}
