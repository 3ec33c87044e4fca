/*
 * Parses the configuration answer into plain fields and three lists. A missing "StatusInfo" or
 * "Config" object is replaced by an empty one, so the Config fields read here fall back to their
 * opt defaults. The arrays "Actions", "ActionGroups" and "BarItems" are read from the top level,
 * not from inside "Config".
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app's configuration as the server gives it (/utility/Config): the actions that pages link
 * to by index, the action groups of the home's list, the home page's URL, the action bar's icon
 * and its actions, and the display settings.
 */
public class ConfigInfo {
	public LoadResult status;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ArrayList<ActionGroup> actionGroups = new ArrayList<ActionGroup>();
	public ArrayList<ActionItem> barItems = new ArrayList<ActionItem>();
	public DisplaySettings displaySettings;
	public String homeUrl;
	public String barIconUrl;
	public boolean hideAccount;
	public String configuredUrl;
	public String secondaryUrl;
	public int badgeCount;

	public ConfigInfo(JSONObject json) {
		// Unlike the other parsers here, LoadResult never receives null, since an empty object is
		// passed when the key is absent.
		status = new LoadResult(json.optJSONObject("StatusInfo") == null ? new JSONObject()
				: json.optJSONObject("StatusInfo"));
		JSONObject config = json.optJSONObject("Config");
		if (config == null) {
			config = new JSONObject();
		}
		// DisplaySettings reads its own keys from the same Config object.
		displaySettings = new DisplaySettings(config);
		homeUrl = config.optString("HomeUrl");
		barIconUrl = config.optString("BarIcon");
		hideAccount = config.optBoolean("HideAccount");
		configuredUrl = config.optString("ConfiguredUrl");
		secondaryUrl = config.optString("SecondaryUrl");
		badgeCount = config.optInt("BadgeCount");
		JSONArray array = json.optJSONArray("Actions");
		// Each missing array just leaves its list empty.
		for (int i = 0; array != null && i < array.length(); i++) {
			actions.add(new ActionItem(array.optJSONObject(i)));
		}
		array = json.optJSONArray("ActionGroups");
		for (int i = 0; array != null && i < array.length(); i++) {
			actionGroups.add(new ActionGroup(array.optJSONObject(i)));
		}
		array = json.optJSONArray("BarItems");
		for (int i = 0; array != null && i < array.length(); i++) {
			barItems.add(new ActionItem(array.optJSONObject(i)));
		}
	}
}
