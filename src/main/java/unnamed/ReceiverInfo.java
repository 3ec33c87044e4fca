package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A receiver address of the user: who receives (name, phone) and where (the full address, its
 * street part and the street's detail), with the city and area that the freight depends on.
 */
public class ReceiverInfo implements Serializable {
	public int id;
	public String name = "";
	public String phone = "";
	/** The full address, province to street. */
	public String address = "";
	public String streetAddress = "";
	public String detailAddress = "";
	public int cityId;
	public int areaId;
	public boolean isDefault;

	public ReceiverInfo() {
	}

	public ReceiverInfo(JSONObject json) {
		id = json.optInt("Id");
		name = json.optString("Name");
		phone = json.optString("Phone");
		address = json.optString("Address");
		streetAddress = json.optString("StreetAddress");
		detailAddress = json.optString("DetailAddress");
		cityId = json.optInt("CityId");
		areaId = json.optInt("AreaId");
		isDefault = json.optBoolean("IsDefault");
	}
}
