/*
 * Filled once from JSON; paid stays false when the Paid key is missing.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Whether the orders are paid (/weshop/order/WsOrderPayCheck).
 */
public class PayCheckResult {
	public LoadResult status;
	public boolean paid;

	public PayCheckResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		paid = json.optBoolean("Paid");
	}
}
