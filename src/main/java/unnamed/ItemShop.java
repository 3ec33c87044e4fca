/*
 * Reads a shop's id, name, logo, owner and contact ids, link action and extra from one JSON
 * object.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The shop that sells an item, as the item's detail gives it.
 */
public class ItemShop implements Serializable {
	public long shopId;
	public String name = "";
	public String logoUrl = "";
	public long ownerUid;
	public long contactUid;
	public ActionItem linkAction;
	public ShopExtra extra;

	public ItemShop(JSONObject json) {
		shopId = json.optLong("ShopId");
		name = json.optString("Name");
		logoUrl = json.optString("Logo");
		ownerUid = json.optLong("OwnerUid");
		contactUid = json.optLong("ContactUid");
		JSONObject link = json.optJSONObject("LinkAction");
		// linkAction is never null: without LinkAction it is an empty ActionItem.
		linkAction = link != null ? new ActionItem(link) : new ActionItem();
		// Without Extra, ShopExtra receives null.
		extra = new ShopExtra(json.optJSONObject("Extra"));
	}
}
