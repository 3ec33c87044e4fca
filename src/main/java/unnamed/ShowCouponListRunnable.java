package unnamed;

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
   * Shows the list (0 is VISIBLE), hides the empty view (8 is GONE), and sets a new adapter over
   * the filtered coupons.
   */
  public final void run()
  {
	  CouponListLoader localCouponListLoader = this.loader;
    MyCouponActivity.getListView(localCouponListLoader.activity).setVisibility(0);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(8);
    MyCouponActivity.getListView(loader.activity).setAdapter( new CouponListAdapter(this.loader.activity, MyCouponActivity.getContext(this.loader.activity), MyCouponActivity.getFilteredCoupons(this.loader.activity)));
  }
}
