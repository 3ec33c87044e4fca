/*
 * Sends the order to the server on a worker thread. It gathers the comment, coupon and buy-item
 * fields from the order view and builds one query URL from them plus the extra and common
 * parameters. It then parses the reply and closes the progress dialog. A successful order opens
 * the next screen for ActionLauncher.REQUEST_CODE. A refusal or any thrown exception is reported
 * by SubmitOrderErrorRunnable on the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.WeShopPayActivity;
import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

/**
 * Submits the order off the UI thread. It opens payment when needPayment is set, otherwise
 * BaseActivity with action type 200003.
 */
final class SubmitOrderRunnable implements Runnable {
	final SubmitOrderClickListener parent;

	SubmitOrderRunnable(SubmitOrderClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			// The text from the comment input is stored as buyComment, which the URL below reads.
			if(!WeShopOrderSubmitView.getCommentInput(parent.orderView).getText().equals("")) {
				WeShopOrderSubmitView.setBuyComment(parent.orderView, 
						WeShopOrderSubmitView.getCommentInput(parent.orderView).getText().toString());
			}
			// 优惠券
			if(WeShopOrderSubmitView.getCouponId(parent.orderView) != -1) {
				// -1 is the no-coupon value checked here. Any other id is appended through
				// appendParam, for example as &couponId=42.
				WeShopOrderSubmitView.appendParam(parent.orderView, 
						"&couponId=" + WeShopOrderSubmitView.getCouponId(parent.orderView));
			}
			
			//通过ID提交订单
			final BaseActivity activity = WeShopOrderSubmitView.getActivity(parent.orderView);
			int buyCount = WeShopOrderSubmitView.getBuyItem(parent.orderView).buyCount;
			long itemId = WeShopOrderSubmitView.getBuyItem(parent.orderView).itemId;
			long skuId = WeShopOrderSubmitView.getBuyItem(parent.orderView).skuId;
			String buyComment = WeShopOrderSubmitView.getBuyComment(parent.orderView);
			long receiverId = WeShopOrderSubmitView.getReceiverId(parent.orderView);
			String orderIdentity = WeShopOrderSubmitView.getOrderInfo(parent.orderView).orderIdentity;
			String deliver = WeShopOrderSubmitView.getDeliver(parent.orderView);
			// Only the comment is URL-encoded, using the platform default charset; the other
			// values are inserted as they are. For example, a query can begin
			// BuyCount=2&ItemId=7&SkuId=0.
			String urlPath = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderSubmit." + ServerConfig.extension
					+ "?BuyCount=" + buyCount + "&ItemId=" + itemId + "&SkuId="	+ skuId
					+ "&BuyComment=" + URLEncoder.encode(buyComment)
					+ "&ReceiverId=" + receiverId
					+ "&OrderIdentity=" + orderIdentity + "&deliver=" + deliver + WeShopOrderSubmitView.getExtraParams(parent.orderView)
					+ ServerConfig.getCommonParams(activity);
			// A failure in the request or in parsing skips straight to the catch below.
			OrderSubmitResult orderSubmitResult = new OrderSubmitResult(HttpClient.request(activity, urlPath, 0,
					true, false));
			
			WeShopOrderSubmitView.getProgressDialog(parent.orderView).dismiss();
			
			if (orderSubmitResult.status.success) {
				if (orderSubmitResult.needPayment) { //正常支付
					Intent payIntent = new Intent(WeShopOrderSubmitView.getActivity(parent.orderView), WeShopPayActivity.class);
					// Both branches read the first seller, so sellers must hold at least one
					// entry. Payment passes that seller's sellerId as toUID, while the other
					// branch passes userId under the same key.
					payIntent.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(parent.orderView).sellers.get(0).sellerId); // 卖家ID
					payIntent.putExtra("TID", orderSubmitResult.tradeId); // 订单ID 
			    	payIntent.putExtra("PayTypeList", orderSubmitResult.payTypes);
			    	WeShopOrderSubmitView.getActivity(parent.orderView).startActivityForResult(payIntent, ActionLauncher.REQUEST_CODE);
				} else {	//货到付款
					Intent intent = new Intent(WeShopOrderSubmitView.getActivity(parent.orderView), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.type = ActionLauncher.MY_ORDERS;
					intent.putExtra("buyok", true);
					intent.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(parent.orderView).sellers.get(0).userId); //卖家
					intent.putExtra("ActionItem", actionItem);
					WeShopOrderSubmitView.getActivity(parent.orderView).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
				}
				
			} else {
				// Only the refusal goes through the handler, because SubmitOrderErrorRunnable
				// updates the UI with the server's status message.
				WeShopOrderSubmitView.getHandler(parent.orderView).post(new SubmitOrderErrorRunnable(this, orderSubmitResult));
			}			
		} catch (Exception ex) {
			// Any failure closes the dialog and shows the network error.
			WeShopOrderSubmitView.getProgressDialog(parent.orderView).dismiss();
			ex.printStackTrace();
			// A null result makes SubmitOrderErrorRunnable show its fallback string instead of a
			// status message.
			WeShopOrderSubmitView.getHandler(parent.orderView).post(new SubmitOrderErrorRunnable(this, null));
		}		
	}

}
