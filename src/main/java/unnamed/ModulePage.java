/*
 * Builds the page from JSON: StatusInfo through optJSONObject, title and html as text, the colour
 * parsed into an int, and each Modules entry as an ActionItem, in order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page from the server (the extra "ModulePage" of ActionLoadTask): either HTML for the
 * web view, or native content: the modules to choose from on a background colour (0 for none) and
 * image.
 */
public class ModulePage implements Serializable {
	public LoadResult status;
	public String title = "";
	public String html = "";
	public int backgroundColor;
	public String backgroundImage = "";
	public ArrayList<ActionItem> modules = new ArrayList<ActionItem>();

	public ModulePage(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		html = json.optString("Html");
		String color = json.optString("BackgroundColor");
		// A non-empty colour goes to Color.parseColor, which takes forms such as #RRGGBB and
		// throws IllegalArgumentException on text it cannot parse.
		backgroundColor = color.equals("") ? 0 : android.graphics.Color.parseColor(color);
		backgroundImage = json.optString("BackgroundImage");
		JSONArray array = json.optJSONArray("Modules");
		for (int i = 0; array != null && i < array.length(); i++) {
			modules.add(new ActionItem(array.optJSONObject(i)));
		}
	}
}
