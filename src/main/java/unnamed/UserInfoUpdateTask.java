package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

final class UserInfoUpdateTask implements Runnable {

    private UserInfoFetchTask owner;
    private UserInfoResponse info;

    UserInfoUpdateTask(UserInfoFetchTask owner, UserInfoResponse info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        // userData is stored even when it is null, so later reads always see the latest response.
        WeShopUserInfoView.setUserData(owner.owner.view, info.userData);
        // With no user data or no profile, the profile entry is set GONE. With a profile it is
        // set VISIBLE and the profile is loaded.
        if (WeShopUserInfoView.getUserData(owner.owner.view) == null || WeShopUserInfoView.getUserData(owner.owner.view).profile == null) {
            WeShopUserInfoView.getProfileView(owner.owner.view).setVisibility(View.GONE);
        } else {
            WeShopUserInfoView.getProfileView(owner.owner.view).setVisibility(View.VISIBLE);
            owner.owner.view.loadUserInfo(WeShopUserInfoView.getUserData(owner.owner.view).profile, WeShopUserInfoView.getUserData(owner.owner.view).profile.name);
        }
    }
}
