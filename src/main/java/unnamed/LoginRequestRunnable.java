/*
 * Sends the phone login request built from the login view's phone and code fields and parses the
 * reply into a LoginResult. It then posts a success or failure runnable to the view's handler, so
 * the UI work runs on that handler's thread.
 */
package unnamed;

import java.net.URLEncoder;

import org.json.JSONObject;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.view.WeShopLoginView;

final class LoginRequestRunnable implements Runnable {
    final PhoneLoginClickListener parent;

    LoginRequestRunnable(PhoneLoginClickListener parent) {
        this.parent = parent;
    }

    /**
     * Phone and code go into the query encoded. An exception is printed and the network error is
     * toasted.
     */
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);
            String phone = WeShopLoginView.getPhoneInput(this.parent.view).getText().toString();
            String code = WeShopLoginView.getCodeInput(this.parent.view).getText().toString();
            // The one-argument URLEncoder.encode uses the platform default charset; the common
            // parameters are appended last.
            String url = ServerConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + ServerConfig.extension + "?phone=" + URLEncoder.encode(phone) + "&code=" + URLEncoder.encode(code) + ServerConfig.getCommonParams(activity);

            JSONObject doc = HttpClient.request(activity, url, 0, true, false);
            LoginResult result = new LoginResult(doc);
            if (result.status.success) {
                // The token and guest flag are set here, before posting, so they are in place when
                // the success runnable finishes the login screen.
                MyApplication.authToken = result.token;
                MyApplication.isGuest = false;
                WeShopLoginView.getHandler(this.parent.view).post(new LoginSuccessRunnable(this, result));
            } else {
                WeShopLoginView.getHandler(this.parent.view).post(new LoginFailureRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null result makes the failure runnable show its fallback string instead of a
            // server message.
            WeShopLoginView.getHandler(this.parent.view).post(new LoginFailureRunnable(this, null));
        }
    }
}
