/*
 * Serializable address record, built empty or from a JSON object, that copies each field from its
 * capitalised key.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A receiver address of the user: who receives (name, mobile phone, an optional landline as area
 * code, number and extension) and where: the province, city and district ids (the city and the
 * district, "area", are what the freight depends on), the street as typed in the address form,
 * the post code, and the detail address that joins the three region names and the street with
 * single spaces.
 */
public class ReceiverInfo implements Serializable {
	/**
	 * 0 when built with the empty constructor or when "Id" is absent.
	 */
	public int id;
	public String name = "";
	public String phone = "";
	/** The street part, as typed in the address form. */
	public String address = "";
	/** "Province City District street". */
	public String detailAddress = "";
	public int province;
	public int cityId;
	public int areaId;
	public String postCode = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;

	/**
	 * Leaves strings empty and numbers 0 and false, ready for a form to fill in.
	 */
	public ReceiverInfo() {
	}

	/**
	 * Each optString or optInt falls back to an empty string or 0 when its key is missing, so a
	 * sparse object still yields a usable record.
	 */
	public ReceiverInfo(JSONObject json) {
		id = json.optInt("Id");
		name = json.optString("Name");
		phone = json.optString("Phone");
		address = json.optString("Address");
		detailAddress = json.optString("DetailAddress");
		province = json.optInt("Province");
		cityId = json.optInt("CityId");
		areaId = json.optInt("AreaId");
		postCode = json.optString("PostCode");
		areaCode = json.optString("AreaCode");
		phoneNumber = json.optString("PhoneNumber");
		phoneExt = json.optString("PhoneExt");
		// optBoolean also accepts the strings "true" and "false" in any case; anything else, or a
		// missing key, gives false.
		isDefault = json.optBoolean("IsDefault");
	}
}
