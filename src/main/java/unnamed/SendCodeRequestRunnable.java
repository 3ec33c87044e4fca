/*
 * Requests a verification code for the login view's phone number and reads only the reply's
 * StatusInfo object. A failure is posted to the view's handler as a SendCodeFailureRunnable, while
 * success posts nothing.
 */
package unnamed;

import java.net.URLEncoder;

import org.json.JSONObject;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopLoginView;

final class SendCodeRequestRunnable implements Runnable {
    final SendCodeClickListener parent;

    SendCodeRequestRunnable(SendCodeClickListener parent) {
        this.parent = parent;
    }

    /**
     * Sends the verification-code request on a worker thread. The phone text goes into the query
     * encoded, followed by the common parameters.
     */
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(parent.view);
            String phone = WeShopLoginView.getPhoneInput(parent.view).getText().toString();
            String url = ServerConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ServerConfig.extension + "?phone=" + URLEncoder.encode(phone) + ServerConfig.getCommonParams(activity);

            JSONObject doc = HttpClient.request(activity, url, 0, true, false);
            // A reply without a StatusInfo object makes getJSONObject throw; the catch below only
            // prints it, so no message reaches the user.
            LoadResult result = new LoadResult(doc.getJSONObject("StatusInfo"));
            if (!result.success) {
                WeShopLoginView.getHandler(parent.view).post(new SendCodeFailureRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
