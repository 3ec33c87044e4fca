/*
 * Starts loading the city list when the region field is tapped. It shows the address form's
 * progress dialog and hands itself to a CityListLoader running on a new thread. Every tap starts
 * another thread, even while an earlier one is still loading.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressRegionClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public ReceiverAddressRegionClickListener(final WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		// Shows the progress dialog, then loads the city list on a new thread, off the UI thread.
		this.view.progressDialog.show();
		new Thread(new CityListLoader(this)).start();
	}
}
