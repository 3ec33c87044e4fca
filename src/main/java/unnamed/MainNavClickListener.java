/*
 * Returns from the orders screen to the app's main activity. CLEAR_TOP finishes the activities
 * above an existing main instance, and SINGLE_TOP lets that instance receive the intent instead of
 * being recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.main;
import cn.ralrotra.client3198490.view.WeShopMyOrderView;

public final class MainNavClickListener implements View.OnClickListener {
	private WeShopMyOrderView orderView;

	public MainNavClickListener(WeShopMyOrderView orderView) {
		super();
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopMyOrderView.getActivity(orderView), main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(orderView).startActivity(intent);
	}
	
}
