/*
 * Parses the logistics answer: StatusInfo through optJSONObject, then the Logistics object's
 * company and number, and each Steps entry into a Step, in array order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An order's logistics (ApiClient.getLogistics): the carrier, the waybill number and the steps
 * of the parcel, newest first.
 */
public class LogisticInfo {
	public LoadResult status;
	public String company = "";
	public String number = "";
	public ArrayList<Step> steps = new ArrayList<Step>();

	public static class Step {
		public String time = "";
		public String text = "";
	}

	public LogisticInfo(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONObject logistics = json.optJSONObject("Logistics");
		// Without a Logistics object the constructor stops here, leaving company and number empty
		// and steps an empty list.
		if (logistics == null) {
			return;
		}
		company = logistics.optString("Company");
		number = logistics.optString("Number");
		JSONArray array = logistics.optJSONArray("Steps");
		// The null check in the loop condition means a missing Steps array gives an empty list.
		for (int i = 0; array != null && i < array.length(); i++) {
			Step step = new Step();
			step.time = array.optJSONObject(i).optString("Time");
			step.text = array.optJSONObject(i).optString("Text");
			steps.add(step);
		}
	}
}
