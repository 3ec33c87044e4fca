package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class UserInfoActionClickListener implements android.view.View.OnClickListener {
    private WeShopUserInfoView view;
    private int type;

    public UserInfoActionClickListener(WeShopUserInfoView weshopuserinfoview, int i) {
        view = weshopuserinfoview;
        type = i;
    }

    @Override
    public final void onClick(View view1) {
        ActionItem actionitem = new ActionItem();
        actionitem.type = type;
        // The type is recorded before launching, so the result listener can tell which action a
        // returned result belongs to.
        WeShopUserInfoView.setCurrentType(view, type);
        ActionLauncher.open(WeShopUserInfoView.getHostActivity(view), actionitem, null);
    }
}
