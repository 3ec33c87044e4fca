/*
 * Parses the detail JSON leniently. A missing Item, Shop or DetailLink leaves that field null, and
 * missing arrays leave the lists empty, so a partial answer still builds an object.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item's detail (/weshop/item/WsItemDetails): the item, its shop with the shop's pictures and
 * menu, the detail link, and the first comments once they are loaded. Intents carry it as the
 * extra "WeShopItemInfo".
 */
public class WeShopDetailData implements Serializable {
	public LoadResult status;
	public ItemInfo item;
	public ItemShop shop;
	public ArrayList pictures = new ArrayList();
	public ArrayList menuItems = new ArrayList();
	public ShopMenuItem detailLink;
	/**
	 * comments and actionItem are never set by the constructor; they stay null until assigned from
	 * outside.
	 */
	public CommentPage comments;
	public ActionItem actionItem;

	public WeShopDetailData(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONObject itemJson = json.optJSONObject("Item");
		item = itemJson != null ? new ItemInfo(itemJson) : null;
		JSONObject shopJson = json.optJSONObject("Shop");
		shop = shopJson != null ? new ItemShop(shopJson) : null;
		// Pictures and Menu are read from inside the Shop object, not from the top level; each
		// picture is kept as its string.
		JSONArray array = shopJson != null ? shopJson.optJSONArray("Pictures") : null;
		for (int i = 0; array != null && i < array.length(); i++) {
			pictures.add(array.optString(i));
		}
		array = shopJson != null ? shopJson.optJSONArray("Menu") : null;
		for (int i = 0; array != null && i < array.length(); i++) {
			// optJSONObject gives null for an entry that is not an object, and that null is passed
			// to ShopMenuItem as is.
			menuItems.add(new ShopMenuItem(array.optJSONObject(i)));
		}
		JSONObject link = json.optJSONObject("DetailLink");
		detailLink = link != null ? new ShopMenuItem(link) : null;
	}
}
