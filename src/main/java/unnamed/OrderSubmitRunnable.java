/*
 * Submits the cart as an order and sends the user on according to the server's answer. It appends
 * seller comments and selected coupons to the cart view's parameter strings, builds the submit URL
 * from them together with the receiver and order identity, and sends the request. On success it
 * sets a result on the activity and opens either the payment screen or the order list. A failed
 * status or any exception dismisses the dialog and posts an error runnable to the root view.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.WeShopPayActivity;
import cn.ralrotra.client3198490.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderSubmitRunnable implements Runnable
{

	OrderSubmitRunnable(OrderSubmitPrepareRunnable task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		try
		{
			// Empty comments are skipped, and the others are URL-encoded and keyed by comment id,
			// so id 7 with the text "fast" gives "&sellerComment_7=fast".
			for (int j = 0; j < task.listener.view.sellerComments.size(); j++)
			{
                String text = task.listener.view.sellerComments.get(j).text;
                if (!text.equals("")){
					WeShopOrderCartView.appendCommentParam(task.listener.view, "&sellerComment_" + task.listener.view.sellerComments.get(j).id + "=" + URLEncoder.encode(task.listener.view.sellerComments.get(j).text));
                }
            }

			// Only selected coupons with a real id (not -1) are sent, keyed by seller, so seller
			// 12 with coupon 5 gives "&counponId_12=5".
			for (int k = 0; k < task.listener.view.coupons.size(); k++){
				if (task.listener.view.coupons.get(k).selected && task.listener.view.coupons.get(k).couponId != -1){
					WeShopOrderCartView.appendCouponParam(task.listener.view, "&counponId_" + task.listener.view.coupons.get(k).sellerId + "=" + task.listener.view.coupons.get(k).couponId);
                }
			}
			BaseActivity activity = WeShopOrderCartView.getActivity(task.listener.view);
			String cartId = WeShopOrderCartView.getCartId(task.listener.view);
			String couponParams = WeShopOrderCartView.getCouponParams(task.listener.view);
			String commentParams = WeShopOrderCartView.getCommentParams(task.listener.view);
			long receiverId = WeShopOrderCartView.getReceiverId(task.listener.view);
			String orderIdentity = WeShopOrderCartView.getCartData(task.listener.view).orderIdentity;
			// Yields host + "/weshop/order/WsOrderCartSubmit." + extension + "?CartID=" + cart id +
			// coupon and comment params + "&ReceiverId=" + id + "&OrderIdentity=" + identity +
			// common params.
			String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + ServerConfig.extension + "?CartID=" + cartId + couponParams + commentParams + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + ServerConfig.getCommonParams(activity);
			OrderSubmitResult result = new OrderSubmitResult(HttpClient.request(activity, url, 0, true, false));
			// The dialog is dismissed before the status is checked, so it closes on both success
			// and failure.
			WeShopOrderCartView.getProgressDialog(task.listener.view).dismiss();
			if (result.status.success)
			{
				Intent intent = new Intent();
				// Sets the result that the activity which started the cart activity will receive,
				// before the next screen is opened.
				WeShopOrderCartView.getActivity(task.listener.view).setResult(10009, intent);
				// orders that still need payment go to the payment screen, others to the purchase confirmation
				if (result.needPayment)
				{
					Intent payIntent = new Intent(WeShopOrderCartView.getActivity(task.listener.view), WeShopPayActivity.class);
					payIntent.putExtra("TIDs", result.tids);
					payIntent.putExtra("PayTypeList", result.payTypes);
					WeShopOrderCartView.getActivity(task.listener.view).startActivityForResult(payIntent, ActionLauncher.REQUEST_CODE);
				} else
				{
					Intent ordersIntent = new Intent(WeShopOrderCartView.getActivity(task.listener.view), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.type = ActionLauncher.MY_ORDERS;
					ordersIntent.putExtra("buyok", true);
					ordersIntent.putExtra("ActionItem", actionItem);
					WeShopOrderCartView.getActivity(task.listener.view).startActivityForResult(ordersIntent, ActionLauncher.REQUEST_CODE);
				}
			} else
			{
				WeShopOrderCartView.getRootView(task.listener.view).post(new OrderSubmitErrorRunnable(this, result));
			}
		} catch (Exception exception)
		{
			// An exception passes null in place of a result to the error runnable.
			WeShopOrderCartView.getProgressDialog(task.listener.view).dismiss();
			exception.printStackTrace();
			WeShopOrderCartView.getRootView(task.listener.view).post(new OrderSubmitErrorRunnable(this, null));
		}
	}

	final OrderSubmitPrepareRunnable task;
	
}
