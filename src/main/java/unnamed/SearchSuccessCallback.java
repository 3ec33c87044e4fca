/*
 * Finishes a successful search on the UI thread by closing the progress dialog. The first time, it
 * builds a ShopHomeAdapter from the view's rows and sets it on the list. After that, it hands the
 * existing adapter the new rows and notifies it.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

final class SearchSuccessCallback implements Runnable {
   private SearchItemsTask task;

   SearchSuccessCallback(SearchItemsTask task) {
      this.task = task;
   }

   public final void run() {
      WeShopShopHomeView.getProgressDialog(this.task.view).dismiss();
      if(WeShopShopHomeView.getShopAdapter(this.task.view) == null) {
         ShopHomeAdapter adapter = new ShopHomeAdapter(this.task.view, WeShopShopHomeView.getActivity(this.task.view), WeShopShopHomeView.getRows(this.task.view));
         WeShopShopHomeView.setShopAdapter(this.task.view, adapter);
         WeShopShopHomeView.getListView(this.task.view).setAdapter(WeShopShopHomeView.getShopAdapter(this.task.view));
      } else {
         WeShopShopHomeView.getShopAdapter(this.task.view).setItems(WeShopShopHomeView.getRows(this.task.view));
         WeShopShopHomeView.getShopAdapter(this.task.view).notifyDataSetChanged();
         // Only this branch clears the new-search flag, so on the very first load the flag stays
         // set.
         if(WeShopShopHomeView.isNewSearch(this.task.view)) {
            WeShopShopHomeView.setNewSearch(this.task.view, false);
         }
      }
   }
}
