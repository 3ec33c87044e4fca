/*
 * Resets the owner's stored search state (box text, category id 0, empty keywords) so that it
 * matches the arguments then given to loadGoods.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

/**
 * The panel's "All categories" header: hides the panel and lists the items of every category.
 */
final class PanelHeaderClickListener implements View.OnClickListener {
	private ShopCategoryPanel panel;

	PanelHeaderClickListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		// The panel is hidden before any state is reset or the load is requested.
		panel.hide();
		WeShopShopHomeView.getSearchBox(panel.owner).setText("");
		WeShopShopHomeView.setCategoryId(panel.owner, 0);
		WeShopShopHomeView.setKeywords(panel.owner, "");
		panel.owner.loadGoods(0, "", "");
	}
}
