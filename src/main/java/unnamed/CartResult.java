/*
 * The cart as ApiClient.loadCart gives it: a status read from "StatusInfo" and its seller groups.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The cart as ApiClient.loadCart gives it: its groups by seller (null when the answer has none).
 */
public class CartResult {
	public LoadResult status;
	public ArrayList<CartGroup> groups;

	public CartResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Groups");
		// No "Groups" array leaves groups null; an empty array gives an empty list, so callers
		// must tell the two apart.
		if (array != null) {
			groups = new ArrayList<CartGroup>();
			for (int i = 0; i < array.length(); i++) {
				groups.add(new CartGroup(array.optJSONObject(i)));
			}
		}
	}
}
