/*
 * Parses the buy-now order answer into one Serializable object: the status, the order identity,
 * the receiver, the currency, the item with its action, the sellers and the usable coupons.
 * Currency is read before the item and the coupons because both are built with it. The coupons
 * list order is the one OrderCouponItemClickListener indexes by dialog position.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The order of an item bought now (/weshop/order/WsOrderInfo): the item with its own action,
 * its sellers, the coupons the user may use, his default receiver (null for none), whether he has
 * addresses at all, and the identity that the submit sends back once.
 */
public class OrderSubmitInfo implements Serializable {
	public LoadResult status;
	public String orderIdentity = "";
	public boolean hasAddress;
	public ReceiverInfo receiver;
	public String currency = "";
	public BuyItem item;
	public ActionItem action;
	public ArrayList<SellerInfo> sellers = new ArrayList<SellerInfo>();
	public ArrayList<OrderCoupon> coupons = new ArrayList<OrderCoupon>();

	public OrderSubmitInfo(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		orderIdentity = json.optString("OrderIdentity");
		hasAddress = json.optBoolean("HasAddress");
		JSONObject receiverJson = json.optJSONObject("Receiver");
		// Null when the JSON has no Receiver, so a user without a default address leaves this
		// unset.
		receiver = receiverJson != null ? new ReceiverInfo(receiverJson) : null;
		currency = json.optString("Currency");
		JSONObject itemJson = json.optJSONObject("Item");
		// Without an Item object, both item and action stay null, unlike OrderCartData, whose
		// action is never null.
		if (itemJson != null) {
			item = new BuyItem(itemJson, currency);
			JSONObject actionJson = itemJson.optJSONObject("Action");
			// The action comes from the item's own JSON, not from the top level, and falls back to
			// an empty ActionItem.
			action = actionJson != null ? new ActionItem(actionJson) : new ActionItem();
		}
		JSONArray array = json.optJSONArray("Sellers");
		// A missing Sellers array leaves sellers empty.
		for (int i = 0; array != null && i < array.length(); i++) {
			sellers.add(new SellerInfo(array.optJSONObject(i)));
		}
		array = json.optJSONArray("Coupons");
		for (int i = 0; array != null && i < array.length(); i++) {
			// Each coupon gets the order's currency symbol, and its Amount and MinAmount are later
			// parsed as doubles to work out the total.
			coupons.add(new OrderCoupon(array.optJSONObject(i), currency));
		}
	}
}
