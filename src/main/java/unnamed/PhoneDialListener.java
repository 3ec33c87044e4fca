/*
 * Opens the dialer prefilled with the shop's phone number when clicked; an empty number does
 * nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3198490.view.WeShopAroundDetailView;

public final class PhoneDialListener implements OnClickListener {

	public PhoneDialListener(WeShopAroundDetailView detailView, ShopInfo shopInfo) {
		this.detailView = detailView;
		this.shopInfo = shopInfo;
	}

	@Override
	public final void onClick(View view) {
		if (!this.shopInfo.phone.equals("")) {
			// For example, phone 12345 becomes the URI tel:12345; the new-task flag lets the
			// dialer start as its own task.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopInfo.phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
		}
	}

	private ShopInfo shopInfo;
	private WeShopAroundDetailView detailView;
}
