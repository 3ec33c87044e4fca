/*
 * Parses the server's per-state order counts for the user into five int fields. StatusInfo is
 * required, and the counts are optional.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's orders counted by state (wsordernumber): {"OrderNumber": {"WaitPay": n, "WaitShip": n,
 * "WaitReceive": n, "WaitComment": n, "Refund": n}}.
 */
public class OrderCountResponse {
	public LoadResult result;
	public int waitPay;
	public int waitShip;
	public int waitReceive;
	public int waitComment;
	public int refund;

	public OrderCountResponse(JSONObject json) throws JSONException {
		// getJSONObject throws JSONException when StatusInfo is missing, so this constructor fails
		// where the other parsers here fall back.
		result = new LoadResult(json.getJSONObject("StatusInfo"));
		JSONObject counts = json.optJSONObject("OrderNumber");
		// Without an OrderNumber object, all five counts keep their default of 0.
		if (counts != null) {
			// optInt also yields 0 for a missing or non-numeric key, so one absent state does not
			// affect the others.
			waitPay = counts.optInt("WaitPay");
			waitShip = counts.optInt("WaitShip");
			waitReceive = counts.optInt("WaitReceive");
			waitComment = counts.optInt("WaitComment");
			refund = counts.optInt("Refund");
		}
	}
}
