/*
 * Parses one text piece; text defaults to "".
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One piece of a post's text; a piece with an action (a name, a topic) opens it when tapped.
 */
public class TextSegment implements Serializable {
	public String text = "";
	public ActionItem action;

	public TextSegment(JSONObject json) {
		text = json.optString("Text");
		// Action stays null for a plain piece, so a tap handler must check it first.
		if (json.optJSONObject("Action") != null) {
			action = new ActionItem(json.optJSONObject("Action"));
		}
	}
}
