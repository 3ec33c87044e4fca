/*
 * Runs on a thread started by ReceiverResultListener. It requests the freight for the cart, the
 * receiver's city and the stored receiver id, then posts a YunfeiResultRunnable to the cart's root
 * view with the parsed result, or with null if anything throws.
 */
package unnamed;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopOrderCartView;

final class YunfeiCalculateRunnable implements Runnable
{

	YunfeiCalculateRunnable(ReceiverResultListener listener, ReceiverInfo receiverInfo)
	{
		this.listener = listener;
		this.receiverInfo = receiverInfo;
	}

	@Override
	public final void run()
	{
		try
		{
			BaseActivity activity = WeShopOrderCartView.getActivity(listener.view);
			String cartId = WeShopOrderCartView.getCartId(listener.view);
			int cityId = receiverInfo.cityId;
			long receiverId = WeShopOrderCartView.getReceiverId(listener.view);
			// The query starts with "?&", so cart "A1", city 10 and receiver 5 give
			// "?&cartId=A1&cityId=10&receiverId=5" before the common params.
			String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + ServerConfig.extension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + ServerConfig.getCommonParams(activity);
			YunfeiResult result = new YunfeiResult(HttpClient.request(activity, url, 0, true, false));
			WeShopOrderCartView.getRootView(listener.view).post(new YunfeiResultRunnable(this, result));
		} catch (Exception exception)
		{
			// Failures show the network error; the items and total keep their previous values.
			exception.printStackTrace();
			WeShopOrderCartView.getRootView(listener.view).post(new YunfeiResultRunnable(this, null));
		}
	}

	final ReceiverResultListener listener;
	private ReceiverInfo receiverInfo;
	
}
