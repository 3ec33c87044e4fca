/*
 * Holds one action as parsed from the server's JSON, reading each field from its key with optInt,
 * optString or optBoolean. Missing keys therefore give 0, an empty string or false. Being
 * Serializable lets an Intent carry the whole object.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One action of the app: what a menu entry, a link or a button opens. ActionLauncher picks the
 * screen by type (its constants); the other fields are the request parameters of that screen.
 * Intents carry it as the extra "ActionItem".
 */
public class ActionItem implements Serializable {
	public int type;
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	public String actionUrl = "";
	public String title = "";
	public String iconUrl = "";
	public int iconType;
	public int showType;
	public int displayType;
	/**
	 * Defaults to true both here and when the KeepHistory key is absent. False makes
	 * ActionLauncher open the BaseActivity screen with FLAG_ACTIVITY_NO_HISTORY.
	 */
	public boolean keepHistory = true;
	public boolean newTask;
	public boolean isDefault;
	/**
	 * Not read from JSON; it only changes when code sets it.
	 */
	public boolean selected;
	/**
	 * Not read from JSON. ActionLauncher turns a pending action's container mode into opening for
	 * a result.
	 */
	public boolean pending;
	public boolean useNativeApi;
	public String host = "";
	public String extraParams = "";
	public int uiControl;
	public int waitTime;

	/**
	 * Leaves the field defaults: empty strings, keepHistory true, and everything else 0 or false.
	 */
	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		type = json.optInt("ActionType");
		zid = json.optInt("Zid");
		actionId = json.optInt("ActionId");
		sourceId = json.optString("SourceId");
		actionParam = json.optString("ActionParam");
		actionUrl = json.optString("ActionUrl");
		title = json.optString("Title");
		iconUrl = json.optString("IconUrl");
		iconType = json.optInt("IconType");
		showType = json.optInt("ShowType");
		displayType = json.optInt("DisplayType");
		keepHistory = json.optBoolean("KeepHistory", true);
		newTask = json.optBoolean("NewTask");
		isDefault = json.optBoolean("IsDefault");
		useNativeApi = json.optBoolean("UseNativeApi");
		host = json.optString("Host");
		extraParams = json.optString("ExtraParams");
		uiControl = json.optInt("UIControl");
		waitTime = json.optInt("WaitTime");
	}
}
