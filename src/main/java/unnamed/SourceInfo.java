/*
 * Parses a topic from JSON: id and title default to empty strings.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A topic of an action form: its title, its picture (sourceId, which the image viewer shows) and
 * the action its button opens (null when none).
 */
public class SourceInfo {
	public String sourceId = "";
	public String title = "";
	public ActionItem action;

	public SourceInfo(JSONObject json) {
		sourceId = json.optString("SourceId");
		title = json.optString("Title");
		// Action stays null when the JSON has no "Action" object, so callers check it before
		// launching.
		if (json.optJSONObject("Action") != null) {
			action = new ActionItem(json.optJSONObject("Action"));
		}
	}
}
