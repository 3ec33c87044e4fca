/*
 * Logs in off the UI thread by sending the encoded username and password as query parameters to
 * the login endpoint. On success it stores the returned login string in ServerConfig.loginString
 * and in the "login" preferences along with the username. It also clears the stored password and
 * finishes the activity with RESULT_OK. A failed status is posted to the activity's handler as a
 * LoginFailureHandler, and any exception as a LoginErrorHandler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3198490.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
    final LoginClickListener parent;
    private String password, username;

    LoginTask(LoginClickListener clickListener, String username, String password) {
        this.parent = clickListener;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        try {

            LoginActivity context = this.parent.owner.activity;
            String url = ServerConfig.getServerUrl(context, "")
                    + "/passport/UserLogin." + ServerConfig.extension
                    + "?u=" + URLEncoder.encode(this.username)
                    + "&p=" + URLEncoder.encode(this.password) + ServerConfig.getCommonParams(context);

            LoginResponse response = new LoginResponse(HttpClient.request(
                    context, url, 0, false, true));
            if (response.status.success) {
                // The static field holds the login string for this process, and the preferences
                // keep it across restarts.
                ServerConfig.loginString = response.loginString;

                SharedPreferences.Editor editor = this.parent.owner.activity
                        .getSharedPreferences("login", Context.MODE_PRIVATE)
                        .edit();
                editor.putString("loginstr", response.loginString);
                editor.putString("username", this.username);
                // The password is saved as empty, so only the login string and username persist.
                editor.putString("password", "");
                editor.commit();
                this.parent.owner.activity.setResult(Activity.RESULT_OK);
                this.parent.owner.activity.finish();
            } else {
                LoginActivity.getHandler(this.parent.owner.activity).post(new LoginFailureHandler(this, response));
            }
        } catch (Exception e) {
            LoginActivity.getHandler(this.parent.owner.activity).post(new LoginErrorHandler(this, e));
        }
    }
}
