/*
 * Sends the view's receiver info to the server on a worker thread. A new address goes as a
 * query-string URL built here, and an edited one goes through ApiClient.submitReceiverAddress. On
 * success it returns the receiver info with result code 10003 for an add or 10001 for an edit,
 * then finishes the activity. On failure it posts an error runnable to the view's handler. The
 * progress dialog is dismissed at the end of the try block or in the catch.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverAddressSaveTask implements Runnable {
	final ReceiverAddressSaveClickListener listener;

	ReceiverAddressSaveTask(ReceiverAddressSaveClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			if (!WeShopReceiverAddressAddView.isModify(this.listener.view)) {
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.listener.view);
				ReceiverInfo info = WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view);
				// The text fields are URL-encoded, while the ids, area code, phone number,
				// extension and isDefault are appended unencoded. The common parameters come last.
				String url = ServerConfig.getServerUrl(activity, "") + "/weshop/user/WsReceiverAdd." + ServerConfig.extension
						+ "?Province=" + info.province + "&City=" + info.cityId + "&District=" + info.areaId
						+ "&postCode=" + URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address)
						+ "&receiverName=" + URLEncoder.encode(info.name)
						+ "&mobileNumber=" + URLEncoder.encode(info.phone) + "&areaCode=" + info.areaCode
						+ "&phoneNumber=" + info.phoneNumber + "&phoneExt=" + info.phoneExt
						+ "&IsDefault=" + info.isDefault + ServerConfig.getCommonParams(activity);
				ReceiverAddressSaveResult saveResult = new ReceiverAddressSaveResult(
						HttpClient.request(activity, url, 0, true, false));
				if (saveResult.result.success) {
					Intent data = new Intent();
					// The id returned by the server is written into the receiver info before it
					// goes into the result, so the caller receives the new address's id.
					WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).id = saveResult.id;
					data.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
					WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10003, data);
					WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new ReceiverAddressSaveErrorRunnable(this, saveResult));
				}
			} else {
				LoadResult result = ApiClient.submitReceiverAddress(WeShopReceiverAddressAddView.getActivity(this.listener.view),
								WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
				if (result.success) {
					Intent data = new Intent();
					data.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
					WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10001, data);
					WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new ReceiverAddressModifyErrorRunnable(this, result));
				}
			}
			this.listener.view.progressDialog.dismiss();
		} catch (Exception e) {
			this.listener.view.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
