/*
 * Parses an address-list reply into a status and the list of addresses, and records whether any
 * were found.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's receiver addresses, as ApiClient.getReceiverAddresses gives them.
 */
public class ReceiverAddress implements Serializable {
	public LoadResult status;
	public boolean hasAddress;
	public ArrayList<ReceiverInfo> addresses = new ArrayList<ReceiverInfo>();

	/** No addresses yet: what the address list shows until they are loaded. */
	public ReceiverAddress() {
	}

	public ReceiverAddress(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Receivers");
		// The null test sits in the loop condition, so a missing "Receivers" array leaves the list
		// empty.
		for (int i = 0; array != null && i < array.length(); i++) {
			addresses.add(new ReceiverInfo(array.optJSONObject(i)));
		}
		// hasAddress is false for an empty or missing array. The no-argument constructor also
		// leaves it false, with status null.
		hasAddress = addresses.size() > 0;
	}
}
