package unnamed;

import org.json.JSONObject;

import android.content.Context;

import cn.ralrotra.client3198490.MyCouponActivity;

/**
 * Loads the coupon list with ft=-2 on a worker thread, then posts either the list or the empty
 * view to the UI handler.
 */
public final class CouponListLoader
  implements Runnable
{
  final MyCouponActivity activity;

  public CouponListLoader(MyCouponActivity paramMyCouponActivity)
  {
    this.activity = paramMyCouponActivity;
  }

  public final void run()
  {
    try
    {
      Context localContext = MyCouponActivity.getContext(this.activity);
          StringBuilder str2 = new StringBuilder(String.valueOf(ServerConfig.getServerUrl(localContext, ""))).append("/weshop/coupon/wsusercouponlist.json");
          // commonParams is appended right after "ft=-2" with no separator added.
          String str3 = str2+ "?ft=-2" + ServerConfig.getCommonParams(localContext);
      	  JSONObject lo = HttpClient.request(localContext, str3, 0, true,false);
      	  CouponListResult localCouponListResult = new CouponListResult(lo);
      // A failed status posts nothing, so both views keep their current state.
      if (localCouponListResult.status.success)
      {
        MyCouponActivity.setFilteredCoupons(this.activity, localCouponListResult.coupons);
        if ((MyCouponActivity.getFilteredCoupons(this.activity) != null) && (MyCouponActivity.getFilteredCoupons(this.activity).size() > 0))
          MyCouponActivity.getHandler(this.activity).post(new ShowCouponListRunnable(this));
        else
          MyCouponActivity.getHandler(this.activity).post(new ShowEmptyCouponRunnable(this));
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
