/*
 * Pairs a display name with the action it launches.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A named link of an item's page (the shop's menu entries, the detail link) with the action it
 * opens.
 */
public class ShopMenuItem implements Serializable {
	public String name = "";
	public ActionItem action;

	public ShopMenuItem(JSONObject json) {
		name = json.optString("Name");
		// An ActionItem is always made, even when "Action" is absent and the lookup yields null.
		action = new ActionItem(json.optJSONObject("Action"));
	}
}
