/*
 * Shows an error dialog for a failed detail load, with the exception's message as its text. The
 * positive button retries through RetryLoadListener, and the negative button closes the activity
 * through FinishActivityListener. Both listeners reach the page view through the outer task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

final class ShowErrorDialogTask implements Runnable {
   private Exception exception;
   final LoadWeiboTask outer;

   ShowErrorDialogTask(LoadWeiboTask outer, Exception exception) {
      this.outer = outer;
      this.exception = exception;
   }

   public final void run() {
      try {
         new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.outer.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.exception.getMessage())
               .setPositiveButton(2131165223, new RetryLoadListener(this))
               .setNegativeButton(2131165225, new FinishActivityListener(this)).show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
