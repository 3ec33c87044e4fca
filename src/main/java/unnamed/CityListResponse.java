/*
 * Parses one city-list answer into a LoadResult from "StatusInfo" and one CityItem per element of
 * "Cities"; hasSubCities is set afterwards only from whether that list ended up non-empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cities under one parent code, as ApiClient.getCityList gives them ("Cities": [{Id, Name,
 * Code}]). The city picker gets it as its "cityListInfo" extra.
 */
public class CityListResponse implements Serializable {
	public LoadResult result;
	public ArrayList<CityItem> cities = new ArrayList<CityItem>();
	public boolean hasSubCities;

	public CityListResponse(JSONObject json) {
		result = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Cities");
		// A missing "Cities" array skips the loop and leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++) {
			CityItem city = new CityItem();
			city.id = array.optJSONObject(i).optInt("Id");
			city.name = array.optJSONObject(i).optString("Name");
			city.code = array.optJSONObject(i).optInt("Code");
			cities.add(city);
		}
		// For example three parsed cities give true and none gives false, whatever the status
		// said.
		hasSubCities = cities.size() > 0;
	}
}
