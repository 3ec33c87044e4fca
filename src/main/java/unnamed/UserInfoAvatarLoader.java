package unnamed;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

/**
 * Loads the user's avatar into its view. The image is requested and sized at 70dp square, for
 * example 140 px at density 2.
 */
public final class UserInfoAvatarLoader implements Runnable {
    private WeShopUserInfoView view;

    public UserInfoAvatarLoader(WeShopUserInfoView weshopuserinfoview) {
        view = weshopuserinfoview;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.getActivity(view).imageLoader.load(WeShopUserInfoView.getActivity(view), ApiClient.getImageUrl(WeShopUserInfoView.getActivity(view), WeShopUserInfoView.getUserInfo(view).avatarUrl, AppUtils.dpToPx(WeShopUserInfoView.getActivity(view), 70F)), WeShopUserInfoView.getAvatarView(view), AppUtils.dpToPx(WeShopUserInfoView.getActivity(view), 70F), AppUtils.dpToPx(WeShopUserInfoView.getActivity(view), 70F), null, 0);
    }
}
