/*
 * Posted by CouponPageLoader when no coupons remain after a page load; it hides the list view and
 * shows the empty view in its place.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.MyCouponActivity;

final class HideCouponListRunnable
  implements Runnable
{
  private CouponPageLoader loader;

  HideCouponListRunnable(CouponPageLoader loader)
  {
    this.loader = loader;
  }

  public final void run()
  {
    MyCouponActivity.getListView(this.loader.activity).setVisibility(View.GONE);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(View.VISIBLE);
  }
}
