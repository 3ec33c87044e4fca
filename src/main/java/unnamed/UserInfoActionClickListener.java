/*
 * Opens the screen for one user info action when its view is tapped. The action type is stored on
 * WeShopUserInfoView before launching, so UserInfoResultListener can tell on return which screen
 * was opened.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class UserInfoActionClickListener implements android.view.View.OnClickListener {
    private WeShopUserInfoView view;
    private int type;

    public UserInfoActionClickListener(WeShopUserInfoView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.type = type;
        WeShopUserInfoView.setCurrentType(view, type);
        ActionLauncher.open(WeShopUserInfoView.getHostActivity(view), action, null);
    }
}
