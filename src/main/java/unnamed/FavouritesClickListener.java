package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class FavouritesClickListener implements android.view.View.OnClickListener {
    private WeShopUserInfoView view;

    public FavouritesClickListener(WeShopUserInfoView weshopuserinfoview) {
        view = weshopuserinfoview;
    }

    @Override
    public final void onClick(View view1) {
        ActionItem actionitem = new ActionItem();
        actionitem.type = 232;
        // The current type is set to 232 before the request. When the result comes back under
        // request code 60234, UserInfoResultListener then reloads the data.
        WeShopUserInfoView.setCurrentType(view, 232);
        actionitem.actionParam = "FilterType=6";
        (new FavListTask(WeShopUserInfoView.getHostActivity(view), actionitem, 1, null, null, null)).execute();
    }
}
