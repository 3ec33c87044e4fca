/*
 * On a count change, ignores the count passed in and sets the total text to the currency symbol
 * plus the price times the view's count, to two decimals; e.g. 12.5 × 3 gives 37.50.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class PriceUpdateListener implements PriceListener{
	public PriceUpdateListener(WeShopDetailPageView detailView){
		this.detailView = detailView;
	}
	
	@Override
	public final void onCountChanged(final int count){
		WeShopDetailPageView.getTotalPriceText(this.detailView).setText(WeShopDetailPageView.getDetail(this.detailView).item.currency.symbol + String.format("%.2f", WeShopDetailPageView.getPriceHolder(this.detailView).getPrice() * WeShopDetailPageView.getCount(this.detailView)));
	}
	
	private WeShopDetailPageView detailView;
}
