/*
 * Applies the layout parameters given at construction to the shop home view's search box when run,
 * so a resize can be posted and applied later.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class SetSearchBoxParamsTask implements Runnable {
   private WeShopShopHomeView view;
   private RelativeLayout.LayoutParams params;

   public SetSearchBoxParamsTask(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
      this.view = view;
      this.params = params;
   }

   public final void run() {
      WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(this.params);
   }
}
