package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How the home shows itself: mode 0 is the regular home (a tap on the action bar's icon opens
 * its action, the last list entry is the options), 26 the mode where every entry is an action
 * with an optional badge.
 */
public class DisplaySettings implements Serializable {
	public int mode;
	public boolean showBadge;

	public DisplaySettings(JSONObject json) {
		mode = json.optInt("Mode");
		showBadge = json.optBoolean("ShowBadge");
	}
}
