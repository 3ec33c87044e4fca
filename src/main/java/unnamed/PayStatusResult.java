/*
 * Parsed once in the constructor. Missing OrderInfo or PublicKey keys give empty strings, and a
 * missing StatusInfo passes null to LoadResult.
 */
package unnamed;

import org.json.JSONObject;

/**
 * What /pay/PayGet gives for a payment: the order as the pay service takes it and the key that
 * the service's answers are signed with.
 */
public class PayStatusResult {
	public LoadResult status;
	public String orderInfo = "";
	public String publicKey = "";

	public PayStatusResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		orderInfo = json.optString("OrderInfo");
		publicKey = json.optString("PublicKey");
	}
}
