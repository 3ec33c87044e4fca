/*
 * Background job that sends the argue message for an order and routes the outcome back to the
 * screen. It reads the order's actionParam and the typed message from the activity, builds the
 * request URL and parses the response's StatusInfo object into a LoadResult.
 */
package unnamed;

import cn.ralrotra.client3198490.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
    private ArgueSubmitListener owner;
    
    ArgueSubmitTask(ArgueSubmitListener listener) {
        this.owner = listener;
    }
    
    @Override
    public final void run() {
        try {
            final WeShopArgueActivity activity = this.owner.activity;
            final String params = WeShopArgueActivity.getOrder(this.owner.activity).actionParam;
            final String message = WeShopArgueActivity.getMessageInput(this.owner.activity).getText().toString();
            // The message is URL-encoded, so spaces or & in user text cannot break the query;
            // actionParam is appended as is, so it must already be a query fragment.
            final String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + ServerConfig.extension + "?" + params + "&msg=" + URLEncoder.encode(message) + ServerConfig.getCommonParams(activity);
            final LoadResult loadResult = new LoadResult(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
            WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
            if (!loadResult.success) {
                // A toast needs the UI thread.
                activity.runOnUiThread(new ArgueFailureRunnable(activity, loadResult));
            }
            else {
                // On success the activity finishes with result code 60235, which goes back to
                // whichever activity started it.
                this.owner.activity.setResult(60235);
                this.owner.activity.finish();
            }
        }
        catch (Exception ex) {
            // Any failure, including network or JSON errors, still dismisses the dialog and shows
            // the failure runnable with a null result.
            ex.printStackTrace();
            WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
            this.owner.activity.runOnUiThread(new ArgueFailureRunnable(this.owner.activity, null));
        }
    }
}
