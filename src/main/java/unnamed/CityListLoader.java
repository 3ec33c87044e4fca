/*
 * Fetches the city list on a worker thread and routes the outcome. A failed request posts the
 * server's message through the view's handler, and a successful one with sub-cities starts the
 * city selection screen for a result. Any other case, including a thrown exception, posts a fixed
 * error runnable instead. The progress dialog is dismissed both at the end of the try block and in
 * the catch.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable {
	final ReceiverAddressRegionClickListener listener;

	CityListLoader(ReceiverAddressRegionClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			CityListResponse response = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(this.listener.view), 1);
			if (!response.result.success) {
				WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new CityListResultRunnable(this, response));
			} else if (response.hasSubCities) {
				Intent startIntent = new Intent(WeShopReceiverAddressAddView.getActivity(this.listener.view), BaseActivity.class);
				Bundle extBundle = new Bundle();
				// The selection screen receives the whole response and level 0. It is started with
				// ActionLauncher.REQUEST_CODE, which is the code that
				// ReceiverAddressCityResultListener checks when the picked regions come back.
				extBundle.putSerializable("cityListInfo", response);
				extBundle.putInt("level", 0);
				startIntent.putExtras(extBundle);
				ActionItem cityActionItem = new ActionItem();
				cityActionItem.type = ActionLauncher.CITY_SELECT;
				startIntent.putExtra("ActionItem", cityActionItem);
				WeShopReceiverAddressAddView.getActivity(this.listener.view).startActivityForResult(startIntent, ActionLauncher.REQUEST_CODE);
			} else {
				// A successful response with no cities, like a failed request, shows a fixed error.
				WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new CityListErrorRunnable(this));
			}
			this.listener.view.progressDialog.dismiss();
		} catch (Exception e) {
			this.listener.view.progressDialog.dismiss();
			e.printStackTrace();
			WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new CityListErrorRunnable(this));
		}
	}
}
