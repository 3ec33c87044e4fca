/*
 * Reloads the cart when an activity returns with request code 60123 and result code 10009. It also
 * reloads after an ActionLauncher request when the cart view is flagged for refresh; it then
 * clears the flag and resets the select-all image.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopCartView;

public final class ShopCartResultListener implements ActivityResultListener {
	public ShopCartResultListener(WeShopCartView cartView){
		this.cartView = cartView;
	}
	
	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data){
		if(requestCode == 60123 && resultCode == 10009){
			WeShopCartView.reloadCart(this.cartView);
		}
		if(requestCode == ActionLauncher.REQUEST_CODE){
			if(WeShopCartView.isNeedRefresh(this.cartView)){
				WeShopCartView.setNeedRefresh(this.cartView, false);
				WeShopCartView.reloadCart(this.cartView);
				WeShopCartView.getSelectAllImage(this.cartView).setImageDrawable(WeShopCartView.getBaseActivity(this.cartView).getResources().getDrawable(2130837742));
			}
		}
	}
	
	private WeShopCartView cartView;
}
