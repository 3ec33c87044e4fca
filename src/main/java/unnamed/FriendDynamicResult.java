/*
 * Parses a friend dynamics response. StatusInfo becomes the LoadResult, and each object of the
 * Dynamics array becomes a FriendDynamic, kept in array order. A missing Dynamics array leaves
 * items empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the user's friends' dynamics. Intents carry it as the extra "FriendDynamicList".
 */
public class FriendDynamicResult implements Serializable {
	public LoadResult status;
	public ArrayList items = new ArrayList();

	public FriendDynamicResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Dynamics");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new FriendDynamic(array.optJSONObject(i)));
		}
	}
}
