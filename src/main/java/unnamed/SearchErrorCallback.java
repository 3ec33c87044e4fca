/*
 * Posted to the UI handler when a search request throws. It only dismisses the progress dialog and
 * shows no message.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

final class SearchErrorCallback implements Runnable {
   private SearchItemsTask task;

   SearchErrorCallback(SearchItemsTask task) {
      this.task = task;
   }

   public final void run() {
      WeShopShopHomeView.getProgressDialog(this.task.view).dismiss();
   }
}
