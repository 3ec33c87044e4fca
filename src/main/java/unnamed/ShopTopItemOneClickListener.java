/*
 * Click handler on the user info view for the first top-section item. The model is held by
 * reference and read at click time, so later changes to the list show up.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class ShopTopItemOneClickListener implements android.view.View.OnClickListener {
    private WeShopUserInfoView view;
    private PageItem model;

    public ShopTopItemOneClickListener(WeShopUserInfoView view, PageItem model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        // Only the first item of the top section is opened. The section must hold at least one
        // ItemInfo, or get(0) throws.
        ActionLauncher.launch(WeShopUserInfoView.getHostActivity(view), ((ItemInfo) model.topSection.items.get(0)).action, null);
    }
}
