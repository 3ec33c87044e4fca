/*
 * Register button handler for the not-logged-in dialog. It opens RegActivity with isExtends set to
 * true, reaching the activity through the owning LogoutClickListener's UserInfoPanel, and then
 * finishes that activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3198490.RegActivity;

final class RegisterNavListener implements DialogInterface.OnClickListener {
    private LogoutClickListener owner;
    
    RegisterNavListener(LogoutClickListener listener) {
        this.owner = listener;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Intent intent = new Intent();
        intent.setClass(this.owner.owner.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        this.owner.owner.activity.startActivity(intent);
        this.owner.owner.activity.finish();
    }
}
