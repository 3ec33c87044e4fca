package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The districts of an area, as /weshop/shoploc/wsdistricts gives them.
 */
public class DistrictResult {
	public LoadResult status;
	public ArrayList districts = new ArrayList();

	public DistrictResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Districts");
		for (int i = 0; array != null && i < array.length(); i++) {
			// Districts use the city type, so lists of cities and lists of districts hold the same
			// item class.
			CityItem district = new CityItem();
			district.id = array.optJSONObject(i).optInt("ID");
			district.name = array.optJSONObject(i).optString("Name");
			district.code = array.optJSONObject(i).optInt("Code");
			districts.add(district);
		}
	}
}
