/*
 * Fetches user info on a background thread. On success it posts a UserInfoUpdateTask to the view's
 * handler, so the view is changed on that handler's thread. A failed reply or an exception leaves
 * the view as it is.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

final class UserInfoFetchTask implements Runnable {

    final UserInfoResultListener owner;

    UserInfoFetchTask(UserInfoResultListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            UserInfoResponse response = ApiClient.fetchUserInfo(WeShopUserInfoView.getHostActivity(owner.view));
            if (response.result.success) {
                WeShopUserInfoView.getHandler(owner.view).post(new UserInfoUpdateTask(this, response));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
