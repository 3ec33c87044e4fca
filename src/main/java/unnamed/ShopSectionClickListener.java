package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class ShopSectionClickListener implements android.view.View.OnClickListener {
    private WeShopUserInfoView view;
    private PageItem section;

    public ShopSectionClickListener(WeShopUserInfoView weshopuserinfoview, PageItem pageitem) {
        view = weshopuserinfoview;
        section = pageitem;
    }

    @Override
    public final void onClick(View view1) {
        // Only the first item of the section is opened. The section must hold at least one
        // ItemInfo, or get(0) throws.
        ActionLauncher.launch(WeShopUserInfoView.getHostActivity(view), ((ItemInfo) section.topSection.items.get(0)).action, null);
    }
}
