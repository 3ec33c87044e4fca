/*
 * Fills the shop detail screen from the shop info held on the view: name, logo, hours,
 * description, summary, phone, web page, note and a discount marker. Nothing happens while the
 * info is null. Logo, description, summary, page and note are applied only when non-empty, so the
 * existing view content stays.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopAroundDetailView;

public final class ShopDetailUpdater implements Runnable {

	public ShopDetailUpdater(WeShopAroundDetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void run() {
		if (WeShopAroundDetailView.getShopInfo(detailView) != null) {
			// An empty name leaves the header alone and sets the activity title to the loading
			// text instead.
			if (!WeShopAroundDetailView.getShopInfo(detailView).name.equals("")) {
				WeShopAroundDetailView.getNameView(detailView).setText(WeShopAroundDetailView.getShopInfo(detailView).name);
				WeShopAroundDetailView.getActivity(detailView).setHeaderTitle(WeShopAroundDetailView.getShopInfo(detailView).name, null);
			} else {
				WeShopAroundDetailView.getActivity(detailView).setTitle(R.string.weshop_around_view_loading_detail);
			}

			if (!WeShopAroundDetailView.getShopInfo(detailView).logoUrl.equals("")) {
				// The logo is requested at 70 by 70 through the activity's image loader.
				WeShopAroundDetailView.getActivity(detailView).imageLoader.loadImage(WeShopAroundDetailView.getActivity(detailView), WeShopAroundDetailView.getShopInfo(detailView).logoUrl,
						WeShopAroundDetailView.getLogoView(detailView), 70, 70, "", 0);
			}

			if (!WeShopAroundDetailView.getShopInfo(detailView).businessHours.equals("")) {
				// Hours always get the label; an empty value gets a fixed fallback suffix instead.
				WeShopAroundDetailView.getHoursView(detailView).setText("营业时间:" + " " + WeShopAroundDetailView.getShopInfo(detailView).businessHours);
			} else {
				WeShopAroundDetailView.getHoursView(detailView).setText("营业时间:" + " 暂无");
			}

			if (!WeShopAroundDetailView.getShopInfo(detailView).description.equals("")) {
				WeShopAroundDetailView.getDescriptionView(detailView).setText(WeShopAroundDetailView.getShopInfo(detailView).description);
			}

			if (!WeShopAroundDetailView.getShopInfo(detailView).summary.equals("")) {
				WeShopAroundDetailView.getSummaryView(detailView).setText(WeShopAroundDetailView.getShopInfo(detailView).summary);
			}

			if (!WeShopAroundDetailView.getShopInfo(detailView).phone.equals("")) {
				WeShopAroundDetailView.getPhoneView(detailView).setText(WeShopAroundDetailView.getShopInfo(detailView).phone);
			} else {
				// An empty phone shows a placeholder string resource in place of the number.
				WeShopAroundDetailView.getPhoneView(detailView).setText(R.string.weshop_around_view_msg_text_detail);
			}

			if (!WeShopAroundDetailView.getShopInfo(detailView).pageUrl.equals("")) {
				WeShopAroundDetailView.getWebView(detailView).loadUrl(WeShopAroundDetailView.getShopInfo(detailView).pageUrl);
			}

			if (!WeShopAroundDetailView.getShopInfo(detailView).note.equals("")) {
				WeShopAroundDetailView.getNoteView(detailView).setText(WeShopAroundDetailView.getShopInfo(detailView).note);
			}

			// Only discount type 1 shows the marker with its box colour; any other value hides it
			// with INVISIBLE, which keeps its layout space.
			switch (WeShopAroundDetailView.getShopInfo(detailView).discountType) {
			case 1:
				WeShopAroundDetailView.getDiscountView(detailView).setText("折");
				WeShopAroundDetailView.getDiscountView(detailView).setBackgroundColor(detailView.getResources().getColor(R.color.weshop_shop_discount_box_color));
				break;
			default:
				WeShopAroundDetailView.getDiscountView(detailView).setVisibility(View.INVISIBLE);
				break;
			}
		}

	}

	private WeShopAroundDetailView detailView;

}
