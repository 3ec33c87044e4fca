/*
 * Confirming logout clears the session: the in-memory login string, the saved login string, user
 * name and password, and the TSID and haveSend values in the app's default preferences. It then
 * sets result 1 and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class UserInfoLogoutConfirmListener implements DialogInterface.OnClickListener {
    private LogoutClickListener owner;
    
    UserInfoLogoutConfirmListener(LogoutClickListener listener) {
        this.owner = listener;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        ServerConfig.loginString = "";
        final SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes synchronously, so the cleared login is stored before the activity
        // finishes.
        editor.commit();
        // The result is set before finish so the calling activity receives code 1.
        this.owner.owner.activity.setResult(1);
        
        SharedPreferences sharedPreferences = this.owner.owner.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client3198490_preferences", Context.MODE_PRIVATE);
        WebHelper helper = new WebHelper(sharedPreferences);
        helper.putString("TSID", "");
        helper.putBoolean("haveSend", false);
        
        this.owner.owner.activity.finish();
    }
}
