package unnamed;

import cn.ralrotra.client3198490.MyCouponActivity;

final class HideCouponListRunnable
  implements Runnable
{
  private CouponPageLoader loader;

  HideCouponListRunnable(CouponPageLoader loader)
  {
    this.loader = loader;
  }

  /**
   * Hides the list and shows the empty view when the merged list is empty.
   */
  public final void run()
  {
    MyCouponActivity.getListView(this.loader.activity).setVisibility(8);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(0);
  }
}
