/*
 * Parses a status object into public fields; every key is optional.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo part of a server answer: {"Status": 1|0, "Message": "..."}, Status 1 is
 * success. It may offer actions for the user to choose ("Actions") and forbid the retry entry
 * that follows them ("RetryDisabled").
 */
public class LoadResult implements Serializable {
	public boolean success;
	public String message = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public boolean retryDisabled;

	public LoadResult(JSONObject json) {
		// Any Status other than 1 is failure, including a missing one, which reads as 0.
		success = json.optInt("Status") == 1;
		message = json.optString("Message");
		// A missing RetryDisabled reads as false.
		retryDisabled = json.optBoolean("RetryDisabled");
		// Actions keep the server's order; without the array the list stays empty.
		JSONArray array = json.optJSONArray("Actions");
		for (int i = 0; array != null && i < array.length(); i++) {
			actions.add(new ActionItem(array.optJSONObject(i)));
		}
	}
}
