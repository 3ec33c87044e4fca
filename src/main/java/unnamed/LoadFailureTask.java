/*
 * Runnable built by a GalleryLoadTask with a failed result and its message text. When run, it
 * passes the result and the gallery's activity to the gallery view's showLoadResult.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs on the handler's thread to show a load result whose status is not successful.
 */
final class LoadFailureTask implements Runnable {
	private GalleryLoadTask owner;
	private LoadResult pageInfo;
	private String text;
	
	LoadFailureTask(GalleryLoadTask owner, LoadResult pageInfo, String text) {
		this.owner = owner;
		this.pageInfo = pageInfo;
		this.text = text;
	}
	
	@Override
	public void run () {
		// The result's message text is passed in separately from its status.
		owner.galleryView.showLoadResult(CListGalleryView.getActivity(owner.galleryView), pageInfo);

		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		Map<String, Object> rowData = new HashMap<String, Object>();
		rowData.put("text", text);
		data.add(rowData);
	}
}
