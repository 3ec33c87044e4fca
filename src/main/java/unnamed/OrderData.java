/*
 * Parses one page of the user's order list: the status, one OrderGroup per element of Orders, and
 * the page count used for paging.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the user's orders (ApiClient.getOrders): the answer's status, the orders and how many
 * pages there are.
 */
public class OrderData {
	public LoadResult status;
	public ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();
	public int pageCount;

	public OrderData(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Orders");
		// An absent Orders array leaves orders empty rather than failing.
		for (int i = 0; array != null && i < array.length(); i++) {
			orders.add(new OrderGroup(array.optJSONObject(i)));
		}
		JSONObject page = json.optJSONObject("PageInfo");
		// Defaults to 1 both when PageInfo is absent and when it lacks PageCount.
		pageCount = page != null ? page.optInt("PageCount", 1) : 1;
	}
}
