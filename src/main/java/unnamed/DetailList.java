package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a detail page's list: its entries (DetailItem) and a footer, which is there (not
 * null) only when a further page can be loaded.
 */
public class DetailList implements Serializable {
	public ArrayList entries = new ArrayList();
	public String footer;

	public DetailList(JSONObject json) {
		JSONArray array = json.optJSONArray("Entries");
		for (int i = 0; array != null && i < array.length(); i++) {
			entries.add(new DetailItem(array.optJSONObject(i)));
		}
		// isNull is true both for a missing Footer and for a JSON null, so both give a null
		// footer; any other value is read as a string.
		footer = json.isNull("Footer") ? null : json.optString("Footer");
	}
}
