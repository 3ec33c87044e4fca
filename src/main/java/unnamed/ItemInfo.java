/*
 * Parses one item JSON object into public fields in a single constructor. Absent keys give empty
 * strings, zeros, false, empty lists, or null for action, shopAction and date, so callers must
 * null-check those three.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop's item: what lists show of it (title, images, price, the action opening it) and, in an
 * item's detail answer, its description, choices (skus), favourites and the action to its shop.
 */
public class ItemInfo implements Serializable {
	public long itemId;
	public long groupId;
	public String title = "";
	/**
	 * images holds strings, skus holds SkuInfo and favUsers holds PicInfo objects, all as raw
	 * lists.
	 */
	public ArrayList images = new ArrayList();
	public CurrencyInfo currency;
	public PriceInfo price;
	public ActionItem action;
	public ActionItem shopAction;
	public DateInfo date;
	public String description = "";
	public String detailUrl = "";
	public ArrayList skus = new ArrayList();
	public boolean valid;
	public boolean favorited;
	public int favCount;
	public ArrayList favUsers = new ArrayList();

	public ItemInfo(JSONObject json) {
		itemId = json.optLong("ItemId");
		groupId = json.optLong("GroupId");
		title = json.optString("Title");
		JSONArray array = json.optJSONArray("Images");
		for (int i = 0; array != null && i < array.length(); i++) {
			images.add(array.optString(i));
		}
		// Currency is read first because the price and every sku take its symbol.
		currency = new CurrencyInfo(json.optString("Currency"));
		// A missing price counts as 0.
		price = new PriceInfo(json.optDouble("Price", 0), currency.symbol);
		JSONObject actionJson = json.optJSONObject("Action");
		action = actionJson != null ? new ActionItem(actionJson) : null;
		actionJson = json.optJSONObject("ShopAction");
		shopAction = actionJson != null ? new ActionItem(actionJson) : null;
		// date is null only when the key is absent; a present but empty value still makes a
		// DateInfo.
		date = json.has("Date") ? new DateInfo(json.optString("Date")) : null;
		description = json.optString("Description");
		detailUrl = json.optString("DetailUrl");
		array = json.optJSONArray("Skus");
		for (int i = 0; array != null && i < array.length(); i++) {
			skus.add(new SkuInfo(array.optJSONObject(i), currency.symbol));
		}
		// Unlike the other flags, valid defaults to true when the key is absent.
		valid = json.optBoolean("Valid", true);
		favorited = json.optBoolean("Favorited");
		favCount = json.optInt("FavCount");
		array = json.optJSONArray("FavUsers");
		for (int i = 0; array != null && i < array.length(); i++) {
			favUsers.add(new PicInfo(array.optJSONObject(i)));
		}
	}
}
