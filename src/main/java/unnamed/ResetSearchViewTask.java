/*
 * Wraps WeShopShopHomeView.resetSearchView in a Runnable so the reset can be scheduled and run
 * later.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class ResetSearchViewTask implements Runnable {
   private WeShopShopHomeView view;

   public ResetSearchViewTask(WeShopShopHomeView view) {
      this.view = view;
   }

   public final void run() {
      WeShopShopHomeView.resetSearchView(this.view);
   }
}
