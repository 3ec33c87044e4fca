/*
 * Parses a group entry. The inherited ActionItem fields come from the same JSON, then GroupId and
 * the Items array, each element parsed as a plain ActionItem.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A group of actions on the home: its own title and icon (as an ActionItem, so the home list
 * shows it like an action) and the actions it holds. One action opens directly, several open the
 * first with the group's sub list.
 */
public class ActionGroup extends ActionItem {
	public int id;
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	public ActionGroup(JSONObject json) {
		super(json);
		id = json.optInt("GroupId");
		JSONArray array = json.optJSONArray("Items");
		// A missing Items array leaves the list empty. Nested entries are always plain ActionItem,
		// never ActionGroup.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new ActionItem(array.optJSONObject(i)));
		}
	}
}
