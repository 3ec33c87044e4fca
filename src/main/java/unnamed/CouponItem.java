package unnamed;

import org.json.JSONObject;

/**
 * One entry of the user's coupons (type 1 coupon, 2 order ticket, 3 voucher): its title, what it
 * is worth (amount and unit), its terms (detail), a remark, its state, its validity (start and end
 * date, "yyyy-MM-dd"; none means always valid) and the action a tap opens. logId is the id of an
 * offer that waits for the user to accept or reject it, 0 for none.
 */
public class CouponItem {
	public int id;
	public int type;
	public int logId;
	public String title = "";
	public Text detail;
	public String amount = "";
	public String unit = "";
	public String remark = "";
	public State status;
	public boolean hasValidPeriod;
	public String startDate = "";
	public String endDate = "";
	public ActionItem action;

	/** A text shown as it is. */
	public static class Text {
		private String text;

		Text(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

	/** The entry's state, shown as its label. */
	public static class State {
		public String label;

		State(String label) {
			this.label = label;
		}
	}

	public CouponItem(JSONObject json) {
		id = json.optInt("Id");
		type = json.optInt("Type");
		logId = json.optInt("LogId");
		title = json.optString("Title");
		if (json.optJSONObject("Detail") != null) {
			detail = new Text(json.optJSONObject("Detail").optString("Text"));
		}
		amount = json.optString("Amount");
		unit = json.optString("Unit");
		remark = json.optString("Remark");
		if (json.optJSONObject("Status") != null) {
			status = new State(json.optJSONObject("Status").optString("Label"));
		}
		startDate = json.optString("StartDate");
		endDate = json.optString("EndDate");
		// Only the end date decides validity: with EndDate absent, optString gives "" and
		// hasValidPeriod is false even if StartDate is set.
		hasValidPeriod = !endDate.equals("");
		if (json.optJSONObject("Action") != null) {
			action = new ActionItem(json.optJSONObject("Action"));
		}
	}
}
