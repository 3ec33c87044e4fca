package unnamed;

import org.json.JSONObject;

/**
 * The answer to adding or removing a favourite: the favourite record concerned.
 */
public class FavActionResult {
	public LoadResult status;
	public PicInfo favorite;

	public FavActionResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONObject favoriteJson = json.optJSONObject("Favorite");
		favorite = favoriteJson != null ? new PicInfo(favoriteJson) : null;
	}
}
