package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

/**
 * Same effect as SetSearchBoxParamsTask: it applies the captured layout params to the search box
 * when run.
 */
public final class ResizeSearchBoxTask implements Runnable {
   private WeShopShopHomeView view;
   private RelativeLayout.LayoutParams params;

   public ResizeSearchBoxTask(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
      this.view = view;
      this.params = params;
   }

   public final void run() {
      WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(this.params);
   }
}
