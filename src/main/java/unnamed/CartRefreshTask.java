/*
 * Turns the stored cart result into the flat row list that CartAdapter binds. With null groups, or
 * a successful result holding zero groups, it shows the empty-cart view and hides the bottom bar,
 * the title and the no-network view. Otherwise it rebuilds the rows group by group, sets the total
 * to 0.00 and installs a new adapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopCartView;

import java.util.ArrayList;

public final class CartRefreshTask implements Runnable{
	public CartRefreshTask(WeShopCartView cartView){
		this.cartView = cartView;
	}
	
	@Override
	public final void run(){
		if ((WeShopCartView.getCartResult(cartView).groups == null) || (WeShopCartView.getCartResult(cartView).status.success && (WeShopCartView.getCartResult(cartView).groups.size() == 0))) {
			cartView.findViewById(R.id.cart_empty).setVisibility(View.VISIBLE);
			cartView.findViewById(R.id.cart_bottom_layout).setVisibility(View.GONE);
			cartView.findViewById(R.id.cart_top_title).setVisibility(View.GONE);
			cartView.findViewById(R.id.cart_no_network).setVisibility(View.GONE);
		} 
		else {
			ArrayList<CartGroup> groups = WeShopCartView.getCartResult(cartView).groups;
			WeShopCartView.setCartItems(cartView, new ArrayList<CartItem>());
			for (int i = 0; i < groups.size(); i++){
				// Header rows have no price, which is how CartAdapter tells them apart from
				// product rows.
				CartItem header = new CartItem();
				header.groupId = groups.get(i).id;
				header.groupName = groups.get(i).name;
				header.groupInfo = groups.get(i).info;
				// a header row is only added when the cart holds more than one group
				if (WeShopCartView.getCartResult(cartView).groups.size() != 1) {
					WeShopCartView.getCartItems(cartView).add(header);
				}
				// For example, groups of 2 and 3 items give 7 rows (header, 2 items, header, 3
				// items), while a single group of 3 gives just 3 rows.
				for (int j = 0; j < groups.get(i).items.size(); j++) {
					WeShopCartView.getCartItems(cartView).add(groups.get(i).items.get(j));
				}
			}
			WeShopCartView.getTotalPriceText(cartView).setText("0.00");
			WeShopCartView.setCartAdapter(new CartAdapter(cartView, WeShopCartView.getBaseActivity(cartView), WeShopCartView.getCartItems(cartView)));
			WeShopCartView.getCartListView(cartView).setAdapter(WeShopCartView.getCartAdapter());
		}
	}
	
	private WeShopCartView cartView;
}
