/*
 * Changes the password off the UI thread. It reads both fields, posts them as a urlencoded form to
 * the password edit endpoint, and posts a PasswordResultHandler with the server's message to the
 * activity's handler. On success it also clears the stored password in the "login" preferences and
 * finishes the activity. Any exception goes to PasswordErrorHandler on the same handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3198490.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
    final ChangePasswordClickListener parent;

    ChangePasswordTask(ChangePasswordClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override
    public final void run() {
        try {
            // The fields are read when the task runs, not when the tap happened.
            String oldPassword = this.parent.oldPasswordField.getText().toString();
            String newPassword = this.parent.newPasswordField.getText().toString();
            ChangePasswordActivity context = this.parent.owner.activity;
            String url = ServerConfig.getServerUrl(context, "") + "/passport/UserPswEdit."
                    + ServerConfig.extension + "?" + ServerConfig.getCommonParams(context);
            // The passwords go in the POST body, kept out of the URL.
            String form = "OldPassWord=" + URLEncoder.encode(oldPassword)
                    + "&NewPassWord=" + URLEncoder.encode(newPassword);

            PasswordResponse response = new PasswordResponse(HttpClient.post(
                    context, url, form.getBytes("UTF-8"), "application/x-www-form-urlencoded", 0, false));
            // The result message is posted whether or not the change succeeded, before the success
            // check.
            ChangePasswordActivity.getHandler(this.parent.owner.activity).post(new PasswordResultHandler(this,
                    response.status.message));
            if (response.status.success) {
                SharedPreferences.Editor editor = this.parent.owner.activity
                        .getSharedPreferences("login", Context.MODE_PRIVATE)
                        .edit();
                editor.putString("password", "");
                editor.commit();
                this.parent.owner.activity.finish();
            }
        } catch (Exception e) {
            ChangePasswordActivity.getHandler(this.parent.owner.activity).post(new PasswordErrorHandler(this, e));
        }
    }
}
