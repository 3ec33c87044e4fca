/*
 * Loads the cart through ApiClient. On success it stores the result in the cart view and shows it;
 * on a failed status it shows an alert with the server message and a neutral button. Exceptions
 * are only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.view.WeShopCartView;

public final class CartLoadTask implements Runnable{
	public CartLoadTask(WeShopCartView cartView){
		this.cartView = cartView;
	}

	@Override
	public final void run(){
		try {
			CartResult result = ApiClient.loadCart(WeShopCartView.getBaseActivity(cartView));
			if(result.status.success){
				WeShopCartView.setCartResult(cartView, result);
				WeShopCartView.showCart(cartView);
			}
			else{
				new AlertDialog.Builder(WeShopCartView.getBaseActivity(cartView)).setIcon(2130837672)
				.setTitle(2131165224)
				.setMessage(result.status.message)
				.setNeutralButton(2131165225, new CartLoadErrorClickListener(this))
				.show();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private WeShopCartView cartView;
}
