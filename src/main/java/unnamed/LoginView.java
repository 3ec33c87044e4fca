/*
 * Builds the login screen. It inflates its layout into itself, finds the username and password
 * fields and the login control, and wires that control to LoginClickListener. It then sets the
 * activity's header title. The activity is kept because LoginTask reaches it through this view.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.LoginActivity;
import cn.ralrotra.client3198490.R;

public final class LoginView extends RelativeLayout {
    final LoginActivity activity;

    public LoginView(LoginActivity activity, Context context) {
        super(context);

        this.activity = activity;
        this.inflate(context, R.layout.login, this);
        EditText usernameField = (EditText) findViewById(R.id.txt_username);
        EditText passwordField = (EditText) findViewById(R.id.txt_password);
        TextView ok = (TextView) findViewById(R.id.login);
        ok.setOnClickListener(new LoginClickListener(this, activity,
                usernameField, passwordField));
        activity.setHeaderTitle(getResources().getString(R.string.LoginActivity_Title), null);
    }

}
