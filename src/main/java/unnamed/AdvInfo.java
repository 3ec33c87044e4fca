/*
 * Built only through of, which copies three values from a ConfigInfo. It is Serializable with a
 * fixed serialVersionUID so HtmlModeActivity can receive it as the advInfo extra.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The advert that the web mode shows over its page when it opens: the configuration's action bar
 * icon, as the home shows it. With display mode 0 (the regular home) a tap on the icon runs the
 * first of its action items.
 */
public final class AdvInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int displayMode;
	public String iconUrl = "";
	public ArrayList items = new ArrayList();

	/** The advert of the loaded configuration, null when there is none. */
	public static AdvInfo of(ConfigInfo config) {
		// A null config or a null or empty barIconUrl all give null, and the web mode then gets no
		// advert.
		if (config == null || config.barIconUrl == null || config.barIconUrl.equals("")) {
			return null;
		}
		AdvInfo info = new AdvInfo();
		info.displayMode = config.displaySettings.mode;
		info.iconUrl = config.barIconUrl;
		// The list object is shared with the configuration, not copied.
		info.items = config.barItems;
		return info;
	}
}
