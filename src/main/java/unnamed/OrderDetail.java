/*
 * Parses one order's detail answer into a status, a title, a product list, a summary and a
 * payment. Summary and payment start as empty objects and are only overwritten by fields present
 * in the JSON, so readers never meet null there. When Order itself is missing, only the status is
 * filled.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One order as its detail page shows it (ApiClient.getOrderDetail): the products, followed by an
 * entry without id that stands for the summary row, the summary (amount and remark) and the
 * payment.
 */
public class OrderDetail {
	public LoadResult status;
	public String title = "";
	public ArrayList<OrderProduct> products = new ArrayList<OrderProduct>();
	/**
	 * Created up front so that the summary exists even when the JSON has no Summary object.
	 */
	public Summary summary = new Summary();
	public Payment payment = new Payment();

	public static class Summary {
		public String amountLabel = "";
		public String amount = "";
		public String remark = "";
	}

	public static class Payment {
		public String priceLabel = "";
		public String price = "";
	}

	public OrderDetail(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONObject order = json.optJSONObject("Order");
		// The early return leaves title empty, products empty without even the summary entry, and
		// summary and payment at their empty defaults.
		if (order == null) {
			return;
		}
		title = order.optString("Title");
		JSONArray array = order.optJSONArray("Products");
		// Real products come first, in the order the server sent them.
		for (int i = 0; array != null && i < array.length(); i++) {
			products.add(new OrderProduct(array.optJSONObject(i)));
		}
		// Always appended last, even when there are no products, so a list built from products
		// ends with one extra row; the no-arg constructor leaves its id null, which marks it.
		products.add(new OrderProduct());
		JSONObject summaryJson = order.optJSONObject("Summary");
		if (summaryJson != null) {
			summary.amountLabel = summaryJson.optString("AmountLabel");
			summary.amount = summaryJson.optString("Amount");
			summary.remark = summaryJson.optString("Remark");
		}
		// A missing Payment keeps priceLabel and price as empty strings.
		JSONObject paymentJson = order.optJSONObject("Payment");
		if (paymentJson != null) {
			payment.priceLabel = paymentJson.optString("PriceLabel");
			payment.price = paymentJson.optString("Price");
		}
	}
}
