package unnamed;

import org.json.JSONObject;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.view.WeShopLoginView;

final class LoginRequestRunnable implements Runnable {
    final LoginClickListener2 parent;

    LoginRequestRunnable(LoginClickListener2 parent) {
        this.parent = parent;
    }

    /**
     * Phone and code go into the query as typed. Any exception is only printed, and no message
     * reaches the user.
     */
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);
            String phone = WeShopLoginView.getPhoneInput(this.parent.view).getText().toString();
            String code = WeShopLoginView.getCodeInput(this.parent.view).getText().toString();
            String url = ServerConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + ServerConfig.extension + "?phone=" + phone + "&code=" + code + ServerConfig.getCommonParams(activity);

            JSONObject doc = HttpClient.request(activity, url, 0, true, false);
            LoginResult result = new LoginResult(doc);
            if (result.status.success) {
                // The token is stored before the success post, so it is already set when the login
                // screen finishes.
                MyApplication.authToken = result.token;
                MyApplication.isGuest = false;
                WeShopLoginView.getHandler(this.parent.view).post(new LoginSuccessRunnable(this, result));
            } else {
                WeShopLoginView.getHandler(this.parent.view).post(new LoginFailureRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
