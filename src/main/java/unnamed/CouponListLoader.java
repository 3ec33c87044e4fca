/*
 * Fetches the user's coupon list with a fixed ft=-2 filter and stores it as the activity's
 * filtered coupons. It then posts to the activity's handler either a runnable that shows the list
 * or one that shows the empty view.
 */
package unnamed;

import org.json.JSONObject;

import android.content.Context;

import cn.ralrotra.client3198490.MyCouponActivity;

public final class CouponListLoader
  implements Runnable
{
  final MyCouponActivity activity;

  public CouponListLoader(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    try
    {
      Context context = MyCouponActivity.getContext(this.activity);
      String url = ServerConfig.getServerUrl(context, "") + "/weshop/coupon/wsusercouponlist.json" + "?ft=-2" + ServerConfig.getCommonParams(context);
      JSONObject json = HttpClient.request(context, url, 0, true,false);
      CouponListResult result = new CouponListResult(json);
      // A failed status stores nothing and posts nothing, so the views keep their earlier state;
      // exceptions are only printed.
      if (result.status.success)
      {
        MyCouponActivity.setFilteredCoupons(this.activity, result.coupons);
        if ((MyCouponActivity.getFilteredCoupons(this.activity) != null) && (MyCouponActivity.getFilteredCoupons(this.activity).size() > 0))
          MyCouponActivity.getHandler(this.activity).post(new ShowCouponListRunnable(this));
        else
          MyCouponActivity.getHandler(this.activity).post(new ShowEmptyCouponRunnable(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
