package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.MyCouponActivity;

final class ShowCouponListRunnable
  implements Runnable
{
  private CouponListLoader loader;

  ShowCouponListRunnable(CouponListLoader loader)
  {
    this.loader = loader;
  }

  /**
   * Shows the list, hides the empty view, and sets a new adapter over the filtered coupons.
   */
  public final void run()
  {
    MyCouponActivity.getListView(this.loader.activity).setVisibility(View.VISIBLE);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(View.GONE);
    MyCouponActivity.getListView(loader.activity).setAdapter( new CouponListAdapter(this.loader.activity, MyCouponActivity.getContext(this.loader.activity), MyCouponActivity.getFilteredCoupons(this.loader.activity)));
  }
}
