package unnamed;

import org.json.JSONObject;

import android.content.Context;

import cn.ralrotra.client3198490.MyCouponActivity;

/**
 * Claims a coupon by code on a worker thread. Success and failure are posted to the handler.
 */
public final class DrawCouponRunnable
  implements Runnable
{
  final MyCouponActivity activity;
  private String couponCode;

  public DrawCouponRunnable(MyCouponActivity paramMyCouponActivity, String paramString)
  {
    this.activity = paramMyCouponActivity;
    this.couponCode = paramString;
  }

  public final void run()
  {
    try
    {
      Context localContext = MyCouponActivity.getContext(this.activity);
      String str = this.couponCode;
          StringBuilder str2 = new StringBuilder(String.valueOf(ServerConfig.getServerUrl(localContext, ""))).append("/weshop/coupon/WsDrawCoupon.json");
          // The code goes in the "key" parameter, and the common parameters follow it.
          String str3 = str2+ ("?key=" + str) + ServerConfig.getCommonParams(localContext);
      JSONObject lo = HttpClient.request(localContext, str3, 0, true, false);
      DrawCouponResult localDrawCouponResult = new DrawCouponResult(lo);
      if (localDrawCouponResult.status.success)
      {
        MyCouponActivity.getHandler(this.activity).post(new DrawSuccessRunnable(this, localDrawCouponResult));
        return;
      }
      MyCouponActivity.getHandler(this.activity).post(new DrawFailureRunnable(this, localDrawCouponResult));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      MyCouponActivity.getHandler(this.activity).post(new DrawFailureRunnable(this, null));
    }
  }
}
