/*
 * A shop's top-level category read from JSON, with its children as CategoryChild objects.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A top-level category of a shop with its children; a group without children is a category
 * itself.
 */
public class CategoryGroup implements Serializable {
	public long id;
	public String name = "";
	public ArrayList children = new ArrayList();

	public CategoryGroup(JSONObject json) {
		id = json.optLong("Id");
		name = json.optString("Name");
		JSONArray array = json.optJSONArray("Children");
		// A missing "Children" array leaves the list empty, which makes the group a category
		// itself.
		for (int i = 0; array != null && i < array.length(); i++) {
			children.add(new CategoryChild(array.optJSONObject(i)));
		}
	}
}
