/*
 * A shop's second-level category, read from JSON and Serializable so it can be passed with its
 * group.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A second-level category of a shop.
 */
public class CategoryChild implements Serializable {
	public long id;
	public String name = "";

	public CategoryChild(JSONObject json) {
		id = json.optLong("Id");
		name = json.optString("Name");
	}
}
