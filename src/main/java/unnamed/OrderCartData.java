/*
 * Parses the server's JSON for an order built from cart entries into one Serializable object. The
 * constructor reads the top-level fields first, then walks Groups, producing one list of
 * OrderCartItem and one Coupon per seller. groups and coupons are filled in the same loop, so
 * index i of each belongs to the same seller. OrderCartGoodsAdapter relies on that, pairing row i
 * with coupon i by position.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The order to be made of chosen cart entries (/weshop/order/WsOrderCartInfo): the entries
 * (cartId), the items by seller with the coupon each seller offers, the goods' total, the
 * user's default receiver (null for none), whether he has addresses at all, the action of his
 * address list, and the identity that the submit sends back once.
 */
public class OrderCartData implements Serializable {
	public LoadResult status;
	public String cartId = "";
	public String orderIdentity = "";
	public boolean hasAddress;
	public ReceiverInfo receiver;
	public ActionItem action;
	public String currency = "";
	public double goodsTotal;
	public ArrayList<ArrayList<OrderCartItem>> groups = new ArrayList<ArrayList<OrderCartItem>>();
	public ArrayList<Coupon> coupons = new ArrayList<Coupon>();

	public OrderCartData(JSONObject json) {
		// A missing StatusInfo is passed to LoadResult as null rather than failing here.
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		cartId = json.optString("CartId");
		orderIdentity = json.optString("OrderIdentity");
		hasAddress = json.optBoolean("HasAddress");
		JSONObject receiverJson = json.optJSONObject("Receiver");
		// Stays null when the JSON has no Receiver object, so readers must check it before use.
		receiver = receiverJson != null ? new ReceiverInfo(receiverJson) : null;
		JSONObject actionJson = json.optJSONObject("AddressAction");
		// Falls back to an empty ActionItem, so action is never null after construction.
		action = actionJson != null ? new ActionItem(actionJson) : new ActionItem();
		currency = json.optString("Currency");
		// A missing or non-numeric GoodsTotal becomes 0.
		goodsTotal = json.optDouble("GoodsTotal", 0);
		JSONArray array = json.optJSONArray("Groups");
		// The null check in the loop condition lets an absent Groups array yield empty groups and
		// coupons lists.
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject group = array.optJSONObject(i);
			long sellerId = group.optLong("SellerId");
			ArrayList<OrderCartItem> items = new ArrayList<OrderCartItem>();
			JSONArray itemArray = group.optJSONArray("Items");
			for (int j = 0; itemArray != null && j < itemArray.length(); j++) {
				// Every item copies its group's SellerId and SellerName and the top-level
				// currency, which is why currency has to be read before this loop.
				items.add(new OrderCartItem(itemArray.optJSONObject(j), sellerId, group.optString("SellerName"), currency));
			}
			// The seller's list is added even when it has no items.
			groups.add(items);
			// A Coupon is added for every group, even one without a Coupon object, so that coupons
			// stays the same length as groups.
			Coupon coupon = new Coupon(sellerId);
			JSONObject couponJson = group.optJSONObject("Coupon");
			if (couponJson != null) {
				// Only a present Coupon object overwrites the id, title and amount; otherwise the
				// values from Coupon(sellerId) remain.
				coupon.couponId = couponJson.optInt("Id");
				coupon.title = couponJson.optString("Title");
				coupon.amount = couponJson.optDouble("Amount", 0);
			}
			coupons.add(coupon);
		}
	}
}
