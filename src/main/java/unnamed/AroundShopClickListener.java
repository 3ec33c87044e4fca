/*
 * Handles a tap on a shop in the around list: it finds the shop at the tapped position and starts
 * a ShopDetailLoadTask for its id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3198490.view.WeShopAroundView;

/**
 * Opens the chosen shop's detail.
 */
public final class AroundShopClickListener implements AdapterView.OnItemClickListener {
	private WeShopAroundView parent;

	public AroundShopClickListener(WeShopAroundView parent) {
		this.parent = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> list, View row, int position, long id) {
		// The shop is taken from the around view's current shop list by position, so that list
		// must be the one the adapter is showing.
		ShopInfo shop = (ShopInfo) WeShopAroundView.getShopList(parent).shops.get(position);
		new ShopDetailLoadTask(WeShopAroundView.getActivity(parent), WeShopAroundView.getActionItem(parent), 0,
				shop.id, null, null, null).execute();
	}
}
