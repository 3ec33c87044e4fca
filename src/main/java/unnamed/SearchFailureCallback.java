/*
 * Posted when the server answers a search without success. It closes the progress dialog and shows
 * the status message. If no adapter has been created yet, the list gets a null adapter and so
 * shows no rows.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

final class SearchFailureCallback implements Runnable {
   private SearchItemsTask task;
   private SearchItemsResult result;

   SearchFailureCallback(SearchItemsTask task, SearchItemsResult result) {
      this.task = task;
      this.result = result;
   }

   public final void run() {
      WeShopShopHomeView.getProgressDialog(this.task.view).dismiss();
      WeShopShopHomeView.showMessage(this.task.view, WeShopShopHomeView.getActivity(this.task.view), this.result.status.message);
      if(WeShopShopHomeView.getShopAdapter(this.task.view) == null) {
         WeShopShopHomeView.getListView(this.task.view).setAdapter(null);
      }
   }
}
