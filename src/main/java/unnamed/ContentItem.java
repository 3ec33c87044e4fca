/*
 * Parses a content list item: text fields default to empty strings, "Actions" becomes ActionItem
 * objects in order, and extra is built only when an "Extra" object exists, so it stays null
 * otherwise. defaultAction picks among those actions; the nested Extra and Goods classes hold the
 * item's product and map data.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a content list: its picture, title and description, the actions that open it, and
 * its extra data (a product card or a place on the map).
 */
public class ContentItem implements Serializable {
	public String title = "";
	public String description = "";
	public String imageUrl = "";
	public ArrayList actions = new ArrayList();
	public Extra extra;

	public ContentItem() {
	}

	public ContentItem(JSONObject json) {
		title = json.optString("Title");
		description = json.optString("Description");
		imageUrl = json.optString("ImageUrl");
		JSONArray array = json.optJSONArray("Actions");
		for (int i = 0; array != null && i < array.length(); i++) {
			actions.add(new ActionItem(array.optJSONObject(i)));
		}
		if (json.optJSONObject("Extra") != null) {
			extra = new Extra(json.optJSONObject("Extra"));
		}
	}

	/**
	 * The action that opens this item: the one flagged as default, else the first; null when it has
	 * none.
	 */
	public ActionItem defaultAction() {
		// The first flagged action wins even if later ones are flagged too: for [A, B flagged, C
		// flagged] B is returned, and for [A, B] with no flag A.
		for (int i = 0; i < actions.size(); i++) {
			if (((ActionItem) actions.get(i)).isDefault) {
				return (ActionItem) actions.get(i);
			}
		}
		return actions.size() > 0 ? (ActionItem) actions.get(0) : null;
	}

	/**
	 * The extra data of an item. Type 1 is a product, shown with its goods card.
	 */
	public static class Extra implements Serializable {
		public int type;
		public Goods goods;
		public MapItem mapItem;

		Extra(JSONObject json) {
			type = json.optInt("Type");
			goods = new Goods(json.optJSONObject("Goods") == null ? new JSONObject() : json.optJSONObject("Goods"));
			// Unlike Goods, MapItem receives whatever optJSONObject returns, including null when
			// "MapItem" is absent.
			mapItem = new MapItem(json.optJSONObject("MapItem"));
		}
	}

	/**
	 * A product's card: picture, title, price and original price, and the label with its style.
	 */
	public static class Goods implements Serializable {
		public String imageUrl;
		public String title;
		public String price;
		public String originPrice;
		public String label;
		public int style;

		Goods(JSONObject json) {
			imageUrl = json.optString("ImageUrl");
			title = json.optString("Title");
			// Prices stay strings and default to "0" when absent, not to an empty string.
			price = json.optString("Price", "0");
			originPrice = json.optString("OriginPrice", "0");
			label = json.optString("Label");
			style = json.optInt("Style");
		}
	}
}
