/*
 * Reads one freight entry from JSON, pairing the fee's value string with a currency symbol
 * supplied by the caller.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The freight of a delivery: status 1 with its label (message) and fee; 0 or -1 when it can't be
 * delivered, the message saying why.
 */
public class YunfeiDetail implements Serializable {
	public int status;
	public String message = "";
	public Money fee;

	public YunfeiDetail(JSONObject json, String symbol) {
		status = json.optInt("Status");
		message = json.optString("Message");
		JSONObject feeJson = json.optJSONObject("Fee");
		// Without a Fee object, fee is null, and callers must check it before use.
		fee = feeJson != null ? new Money(feeJson.optString("Value"), symbol) : null;
	}
}
