/*
 * Handler that turns message what=1, sent by the accept and reject coupon tasks, into a refresh of
 * the coupon activity; it ignores any other code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3198490.MyCouponActivity;

public final class CouponHandler extends Handler {

    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity activity) {
        super();
        this.activity = activity;
    }

    @Override  
    public final void handleMessage(Message msg) {
        if (msg.what == 1)
            MyCouponActivity.refresh(activity);
        super.handleMessage(msg);
   }
                 
}
