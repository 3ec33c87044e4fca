/*
 * On each click, builds an explicit intent for ShareActivity from the detail page's current data,
 * so the extras reflect the detail at click time. The extras use the keys Title, ImageURL,
 * Description and ActionItem.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.ShareActivity;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * Opens ShareActivity with the item's title, first image and the view's action item.
 */
public final class WeShopDetailShareClickListener implements View.OnClickListener {
	public WeShopDetailShareClickListener(WeShopDetailPageView detailView){
		this.detailView = detailView;
	}
	
	@Override
	public final void onClick(final View v){
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.detailView), ShareActivity.class);
		// item must be non-null here; WeShopDetailData leaves it null when the JSON has no Item.
		intent.putExtra("Title", WeShopDetailPageView.getDetail(this.detailView).item.title);
		// ImageURL is added only when the item has images, so the extra can be absent.
		if (WeShopDetailPageView.getDetail(this.detailView).item.images.size() > 0) {
			// The cast relies on images holding strings; only the first one is sent.
			intent.putExtra("ImageURL", (String) WeShopDetailPageView.getDetail(this.detailView).item.images.get(0));
		}
		// Description is the fixed text "description", not taken from the item.
		intent.putExtra("Description", "description");
		// Taken from the page, not from the detail data.
		intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.detailView));
		WeShopDetailPageView.getActivity(this.detailView).startActivity(intent);
	}
	
	private WeShopDetailPageView detailView;
}
