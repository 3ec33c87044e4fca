/*
 * Background job that checks an order's payment state. It builds a WsOrderPayCheck URL from the
 * pay screen's TID and TIDs plus the common parameters, and parses the response into a
 * PayCheckResult. It then posts a success or a failure task to the activity's handler, so the UI
 * work runs on that handler's thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.WeShopPayActivity;

final class PayCheckTask implements Runnable {
    final PayCheckDialogListener owner;
    final DialogInterface dialog;
    
    PayCheckTask(final PayCheckDialogListener listener, final DialogInterface dialog) {
        super();
        this.owner = listener;
        this.dialog = dialog;
    }
    
    @Override
    public final void run() {
        try {
            final WeShopPayActivity activity = this.owner.activity;
            final long tid = WeShopPayActivity.getTid(this.owner.activity);
            final String tids = WeShopPayActivity.getTids(this.owner.activity);
            final String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderPayCheck." + ServerConfig.extension + "?TID=" + tid + "&TIDs=" + tids + ServerConfig.getCommonParams(activity);
            final PayCheckResult payResult = new PayCheckResult(HttpClient.request(activity, url, 0, true, false));
            // The status must report success and the paid flag must be set; a successful request
            // for an unpaid order still goes to the failure task.
            if (payResult.status.success && payResult.paid) {
                WeShopPayActivity.getHandler(this.owner.activity).post(new PayCheckSuccessTask(this));
            }
            else {
                WeShopPayActivity.getHandler(this.owner.activity).post(new PayCheckFailureTask(this));
            }
        }
        catch (Exception ex) {
            // Errors are only logged, and neither task is posted.
            ex.printStackTrace();
        }
    }
}
