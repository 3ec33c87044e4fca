/*
 * Reacts to gallery selection by locking or unlocking page swipes, and starts the next page load
 * when the last loaded item is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3198490.view.CListGalleryView;

public final class GalleryItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
	private CListGalleryView galleryView;
	private ContentListResult result;
	
	public GalleryItemSelectedListener(CListGalleryView galleryView, ContentListResult result) {
		this.galleryView = galleryView;
		this.result = result;
	}


	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int pos, long id)
	{
		if (pos==0) {
			CListGalleryView.getActivity(galleryView).pageLayout.setTouchable(true); // 从载入更多回滚到第一个，则允许移动页面
		}
		else {
			CListGalleryView.getActivity(galleryView).pageLayout.setTouchable(false); // 允许引导条滚动的同时，不允许整个页面移动
		}

			// The last loaded position is items per result times pages loaded, minus one; with 10
			// items on page 2 that is 19. Loading starts only if more pages exist and none is in
			// flight. Because refresh is false, the new page is appended.
			if (this.result.items.size()*CListGalleryView.getPage(galleryView)-1 == pos && CListGalleryView.getPage(galleryView)<CListGalleryView.getPageCount(galleryView) && !CListGalleryView.isLoading(galleryView) ) {
				CListGalleryView.setRefresh(galleryView, false);
				CListGalleryView.nextPage(galleryView);
				new Thread(CListGalleryView.getLoadTask(galleryView)).start();
			}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
