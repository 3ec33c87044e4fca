/*
 * Parses the JSON answer of an action into the fields a form screen reads: status, texts, topics,
 * option pairs, comment flag and submit group. Every key is optional. Absent strings become empty
 * and absent arrays leave the lists empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The server's answer to an action (/content/Action): its status, and the form that it shows next:
 * a title and message, its topics, its options (label and value) to tick, whether it takes a
 * comment, the group whose first action submits it, and the extra data sent back with it.
 */
public class ActionForm {
	public LoadResult status;
	public String title = "";
	public String message = "";
	public String extra = "";
	public ArrayList<SourceInfo> topics = new ArrayList<SourceInfo>();
	public ArrayList<String[]> options = new ArrayList<String[]>();
	public boolean comment;
	public ActionGroup submit;

	public ActionForm(JSONObject json) {
		// LoadResult receives null when StatusInfo is absent.
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		message = json.optString("Message");
		extra = json.optString("Extra");
		JSONArray array = json.optJSONArray("Topics");
		// The null check in the loop condition skips a missing array without a separate if.
		for (int i = 0; array != null && i < array.length(); i++) {
			topics.add(new SourceInfo(array.optJSONObject(i)));
		}
		array = json.optJSONArray("Options");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject option = array.optJSONObject(i);
			// Each option becomes a two-element array with the label at index 0 and the value at
			// index 1.
			options.add(new String[] { option.optString("Label"), option.optString("Value") });
		}
		comment = json.optBoolean("Comment");
		// submit stays null when the answer has no Submit object.
		if (json.optJSONObject("Submit") != null) {
			submit = new ActionGroup(json.optJSONObject("Submit"));
		}
	}
}
