/*
 * Loads the user's avatar into the avatar view of WeShopUserInfoView through the host activity's
 * image loader. The URL size and both target dimensions are 70 dp converted to pixels, so a square
 * image is requested; if dpToPx gives 140, all three are 140 px.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class UserInfoAvatarLoader implements Runnable {
    private WeShopUserInfoView view;

    public UserInfoAvatarLoader(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.getHostActivity(view).imageLoader.loadImage(WeShopUserInfoView.getHostActivity(view), ApiClient.buildImageUrl(WeShopUserInfoView.getHostActivity(view), WeShopUserInfoView.getUserInfo(view).avatarUrl, AppUtils.dpToPx(WeShopUserInfoView.getHostActivity(view), 70F)), WeShopUserInfoView.getAvatarView(view), AppUtils.dpToPx(WeShopUserInfoView.getHostActivity(view), 70F), AppUtils.dpToPx(WeShopUserInfoView.getHostActivity(view), 70F), null, 0);
    }
}
