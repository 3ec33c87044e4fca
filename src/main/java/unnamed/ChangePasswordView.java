/*
 * Builds the change-password screen. It inflates its layout into itself, finds the old and new
 * password fields and the confirm control, and wires that control to ChangePasswordClickListener.
 * It then sets the activity's header title. The activity is kept because the background task
 * reaches it through this view.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.ChangePasswordActivity;
import cn.ralrotra.client3198490.R;

public final class ChangePasswordView extends RelativeLayout {
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity activity, Context context) {
        super(context);

        this.activity = activity;
        this.inflate(context, R.layout.changepassword, this);
        EditText oldPassword = (EditText) findViewById(R.id.txt_oldPassword);
        EditText newPassword = (EditText) findViewById(R.id.txt_newPassword);
        TextView ok = (TextView) findViewById(R.id.passwordcomplete);
        ok.setOnClickListener(new ChangePasswordClickListener(this, activity, oldPassword,
                newPassword));
        activity.setHeaderTitle(getResources().getString(R.string.ChangePassword_Title), null);
    }
}
