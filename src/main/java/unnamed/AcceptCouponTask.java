/*
 * Accepts one coupon on the server from whatever thread runs it. It builds a URL from the server
 * address, the coupon's logId and the common parameters, and reads the StatusInfo object of the
 * JSON reply. On success it sends message what=1 to the activity's handler, the code that
 * CouponHandler answers by refreshing the coupon list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3198490.MyCouponActivity;

public final class AcceptCouponTask implements Runnable {

    private MyCouponActivity activity;

    public AcceptCouponTask(MyCouponActivity activity, int logId) {
        this.activity = activity;
        this.logId = logId;
    }

    private int logId;

    public final void run()
    {
        try {
            Context context = MyCouponActivity.getContext(activity);
            String url = ServerConfig.getServerUrl(context, "") + "/weshop/coupon/WsAcceptCoupon.json?";
            url += "logId=" + logId + ServerConfig.getCommonParams(context);
            // Any failure lands in the catch below and is only printed, so nothing tells the user.
            // Examples are a network error or a reply without StatusInfo. Only a successful result
            // sends a message.
            LoadResult result = new LoadResult(HttpClient.request(context, url, 0, true, false).getJSONObject("StatusInfo"));
            if (result.success) {
                Message message = new Message();
                message.what = 1;
                MyCouponActivity.getHandler(activity).sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
