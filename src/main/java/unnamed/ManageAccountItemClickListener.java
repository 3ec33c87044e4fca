/*
 * Maps a tap on the account list to an activity to start. Position 0 opens change username, 1
 * change password, 2 login and 3 user info, following the order of the four entries built in
 * ManageAccountView. Every intent started here carries the extra isExtends=true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3198490.ChangePasswordActivity;
import cn.ralrotra.client3198490.ChangeUsernameActivity;
import cn.ralrotra.client3198490.LoginActivity;
import cn.ralrotra.client3198490.ManageAccountActivity;
import cn.ralrotra.client3198490.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
    private ManageAccountView owner;

    ManageAccountItemClickListener(ManageAccountView manageAccountView,
            ManageAccountActivity activity) {
        this.owner = manageAccountView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position,
            long id) {
        Intent accountIntent = new Intent();
        // Tapping the second row gives position 1, which targets ChangePasswordActivity.
        switch (position) {
        case 0:
            accountIntent.setClass(this.owner.activity,
                    ChangeUsernameActivity.class);
            break;
        case 1:
            accountIntent.setClass(this.owner.activity,
                    ChangePasswordActivity.class);
            break;
        case 2:
            accountIntent.setClass(this.owner.activity, LoginActivity.class);
            break;
        case 3:
            accountIntent.setClass(this.owner.activity, UserInfoActivity.class);
            break;
        default:
            break;
        }
        accountIntent.putExtra("isExtends", true);
        this.owner.activity.startActivity(accountIntent);
    }
}
