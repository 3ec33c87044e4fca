/*
 * Parses the add-address reply. id is 0 when "ReceiverId" is missing or not numeric.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to adding a receiver address (/weshop/user/WsReceiverAdd): its status and the id the
 * server gave the new address ("ReceiverId").
 */
public class ReceiverAddressSaveResult {
	public LoadResult result;
	public int id;

	public ReceiverAddressSaveResult(JSONObject json) {
		result = new LoadResult(json.optJSONObject("StatusInfo"));
		id = json.optInt("ReceiverId");
	}
}
