/*
 * Claims a coupon by its code on a worker thread. The code goes to the WsDrawCoupon endpoint and
 * the reply is parsed. The activity's handler then receives a success runnable or a failure
 * runnable, each carrying the result.
 */
package unnamed;

import org.json.JSONObject;

import android.content.Context;

import cn.ralrotra.client3198490.MyCouponActivity;

public final class DrawCouponRunnable
  implements Runnable
{
  final MyCouponActivity activity;
  private String couponCode;

  public DrawCouponRunnable(MyCouponActivity activity, String couponCode)
  {
    this.activity = activity;
    this.couponCode = couponCode;
  }

  public final void run()
  {
    try
    {
      Context context = MyCouponActivity.getContext(this.activity);
      String url = ServerConfig.getServerUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json" + "?key=" + this.couponCode + ServerConfig.getCommonParams(context);
      JSONObject json = HttpClient.request(context, url, 0, true, false);
      DrawCouponResult result = new DrawCouponResult(json);
      if (result.status.success)
      {
        MyCouponActivity.getHandler(this.activity).post(new DrawSuccessRunnable(this, result));
        // Returning here keeps the failure runnable below from being posted as well.
        return;
      }
      MyCouponActivity.getHandler(this.activity).post(new DrawFailureRunnable(this, result));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // A null result tells the failure runnable to show the network error text instead of a
      // server message.
      MyCouponActivity.getHandler(this.activity).post(new DrawFailureRunnable(this, null));
    }
  }
}
