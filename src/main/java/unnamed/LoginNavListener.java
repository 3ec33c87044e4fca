/*
 * Login button handler for the not-logged-in dialog. It opens LoginActivity with isExtends set to
 * true, reaching the activity through the owning LogoutClickListener's UserInfoPanel, and then
 * finishes that activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3198490.LoginActivity;

final class LoginNavListener implements DialogInterface.OnClickListener {
    private LogoutClickListener owner;
    
    LoginNavListener(LogoutClickListener listener) {
        owner = listener;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Intent intent = new Intent();
        intent.setClass(this.owner.owner.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        this.owner.owner.activity.startActivity(intent);
        this.owner.owner.activity.finish();
    }
}
