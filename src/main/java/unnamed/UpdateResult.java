/*
 * Parses the update-check JSON. A missing StatusInfo makes getJSONObject throw, while the size,
 * release time and download URL fall back to optString defaults.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer of the update check (/utility/Update): success when there is a newer version, with
 * its size, release time and download link.
 */
final class UpdateResult {
	LoadResult status;
	String fileSize;
	String releaseTime;
	String downloadUrl;

	UpdateResult(JSONObject json) throws Exception {
		status = new LoadResult(json.getJSONObject("StatusInfo"));
		fileSize = json.optString("FileSize");
		releaseTime = json.optString("ReleaseTime");
		downloadUrl = json.optString("DownloadUrl");
	}
}
