/*
 * Parses an action once, at construction, into flags the web mode reads; being Serializable, it
 * can travel in an intent.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;

/**
 * How the web mode shows its page: the start address (the action's sourceId; a path is one on
 * the server), full screen or with a title bar, a fixed orientation if any, and whether its
 * toolbar and floating buttons are there. The action's actionParam lists the options, comma
 * separated: fullscreen, landscape, portrait, notoolbar.
 */
public final class WebModeInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String startUrl;
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	public boolean showToolbar = true;

	public WebModeInfo(Context context, ActionItem action) {
		// For example, sourceId "/utility/Home.aspx" becomes the server URL followed by that path;
		// any other sourceId is used unchanged.
		startUrl = action.sourceId.startsWith("/") ? ServerConfig.getServerUrl(context, "") + action.sourceId
				: action.sourceId;
		// Options are lowercased and trimmed, so " FullScreen" matches; unknown ones are ignored,
		// and landscape and portrait can both be set.
		for (String option : action.actionParam.toLowerCase().split(",")) {
			option = option.trim();
			if (option.equals("fullscreen")) {
				fullScreen = true;
			} else if (option.equals("landscape")) {
				landscape = true;
			} else if (option.equals("portrait")) {
				portrait = true;
			} else if (option.equals("notoolbar")) {
				showToolbar = false;
			}
		}
	}
}
