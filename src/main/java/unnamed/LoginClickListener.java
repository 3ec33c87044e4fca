/*
 * Reads and trims the username and password on tap, and starts a LoginTask thread only when both
 * are non-empty; otherwise the tap does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3198490.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final LoginView owner;
    private EditText usernameField, passwordField;

    LoginClickListener(LoginView loginView, LoginActivity activity,
            EditText username, EditText password) {
        this.owner = loginView;
        this.usernameField = username;
        this.passwordField = password;
    }

    @Override
    public final void onClick(View v) {
        String username = this.usernameField.getText().toString().trim();
        String password = this.passwordField.getText().toString().trim();
        // toString and trim never return null here, so the empty checks decide; an input of only
        // spaces trims to "" and is rejected.
        if ((username != null && password != null)
                && (!username.equals("") && !password.equals(""))) {
            new Thread(new LoginTask(this, username, password)).start();
        }

    }
}
