/*
 * Plain result holder: ActionType.OTHER, an empty parameter and no web-view loading by default.
 */
package unnamed;

/**
 * What ApiClient.handleUrl made of a link: its ActionType and parameter, and whether the web view
 * should load the link itself.
 */
public class UrlAction {
	public int type = ActionType.OTHER;
	public String param = "";
	public boolean loadInWebView;
}
