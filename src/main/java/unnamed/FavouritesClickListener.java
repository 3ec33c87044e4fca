package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class FavouritesClickListener implements android.view.View.OnClickListener {
    private WeShopUserInfoView view;

    public FavouritesClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.type = ActionLauncher.USER_INFO_FILTER;
        // The current type is set to 232 before the request. When the result comes back under
        // request code 60234, UserInfoResultListener then reloads the data.
        WeShopUserInfoView.setCurrentType(view, ActionLauncher.USER_INFO_FILTER);
        // The filter travels as the action's parameter string, which is what FavListTask receives.
        action.actionParam = "FilterType=6";
        (new FavListTask(WeShopUserInfoView.getHostActivity(view), action, 1, null, null, null)).execute();
    }
}
