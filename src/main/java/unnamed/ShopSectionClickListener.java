package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class ShopSectionClickListener implements android.view.View.OnClickListener {
    private WeShopUserInfoView view;
    private PageItem section;

    public ShopSectionClickListener(WeShopUserInfoView view, PageItem section) {
        this.view = view;
        this.section = section;
    }

    @Override
    public final void onClick(View v) {
        // Only the first item of the section is opened. The section must hold at least one
        // ItemInfo, or get(0) throws.
        ActionLauncher.launch(WeShopUserInfoView.getHostActivity(view), ((ItemInfo) section.topSection.items.get(0)).action, null);
    }
}
