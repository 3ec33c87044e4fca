/*
 * Parses the submit answer once, in the constructor, and exposes every field publicly; missing
 * keys fall back to the opt getters' defaults (false, 0, empty string).
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The answer to submitting an order: the orders made (tradeId, or tids for several), whether
 * they are to be paid now and the ways to pay them.
 */
public class OrderSubmitResult {
	public LoadResult status;
	public boolean needPayment;
	public long tradeId;
	public String tids = "";
	public ArrayList<PayInfo> payTypes = new ArrayList<PayInfo>();

	public OrderSubmitResult(JSONObject json) {
		// A missing StatusInfo passes null to LoadResult.
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		needPayment = json.optBoolean("NeedPay");
		tradeId = json.optLong("TradeId");
		tids = json.optString("TIDs");
		JSONArray array = json.optJSONArray("PayTypeList");
		// A missing PayTypeList leaves payTypes empty; each entry is handed to PayInfo as it is.
		for (int i = 0; array != null && i < array.length(); i++) {
			payTypes.add(new PayInfo(array.optJSONObject(i)));
		}
	}
}
