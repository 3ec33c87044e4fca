/*
 * Keeps the owning view and both password fields, and on each tap starts a new thread running
 * ChangePasswordTask, which reads the fields through this listener.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3198490.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordView owner;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    ChangePasswordClickListener(ChangePasswordView changePasswordView,
            ChangePasswordActivity activity, EditText oldPassword,
            EditText newPassword) {
        this.owner = changePasswordView;
        this.oldPasswordField = oldPassword;
        this.newPasswordField = newPassword;
    }

    @Override
    public final void onClick(View v) {
        // Every tap starts its own thread, so repeated taps send repeated requests.
        new Thread(new ChangePasswordTask(this)).start();
    }
}
