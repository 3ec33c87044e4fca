/*
 * Reacts when a screen opened from the user info view returns. It uses the action type saved by
 * UserInfoActionClickListener to decide what to reload.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class UserInfoResultListener implements ActivityResultListener {

    final WeShopUserInfoView view;

    public UserInfoResultListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ActionLauncher.REQUEST_CODE) {
            // Result 10099 with isFromUserInfo true finishes the host activity. The type checks
            // below still run after finish is called.
            if ((resultCode == 10099) && data != null && data.getBooleanExtra("isFromUserInfo", false)) {
                WeShopUserInfoView.getHostActivity(view).finish();
            }
            if (WeShopUserInfoView.getCurrentType(view) == ActionLauncher.USER_INFO_FILTER) {
                WeShopUserInfoView.reloadData(view);
            }
            // After the user home screen returns, user info is fetched again on a new thread, and
            // UserInfoFetchTask updates the view on success.
            if (WeShopUserInfoView.getCurrentType(view) == ActionLauncher.USER_HOME) {
                (new Thread(new UserInfoFetchTask(this))).start();
            }
        }
    }
}
