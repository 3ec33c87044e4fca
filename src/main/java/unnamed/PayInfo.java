/*
 * Each field comes from one key through the opt getters, so missing keys give type 0 and empty
 * strings. A null object throws, since it is read without a check.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A way to pay an order: its type, its name, the order as the pay service takes it and the key
 * that its answers are signed with.
 */
public class PayInfo implements Serializable {
	public int type;
	public String name = "";
	public String orderInfo = "";
	public String key = "";

	public PayInfo(JSONObject json) {
		type = json.optInt("PayType");
		name = json.optString("Name");
		orderInfo = json.optString("OrderInfo");
		key = json.optString("Key");
	}
}
