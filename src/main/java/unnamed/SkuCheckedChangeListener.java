/*
 * Radio group hook on the shop detail page that keeps the chosen sku in step with the checked
 * button.
 */
package unnamed;

import android.widget.RadioGroup;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * Makes the checked sku button's sku the chosen one; the buttons' ids are the skus' positions
 * plus one.
 */
public final class SkuCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	private WeShopDetailPageView detailView;

	public SkuCheckedChangeListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Checked id 3 selects skus.get(2). An id of 0 or above the list size throws, so each
		// button's id must be its position plus one.
		WeShopDetailPageView.selectSku(this.detailView, (SkuInfo) WeShopDetailPageView.getDetail(this.detailView).item.skus.get(checkedId - 1));
	}
}
