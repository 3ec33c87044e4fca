package unnamed;

import cn.ralrotra.client3198490.view.CListGalleryView;

public final class GalleryLoadCallback implements RefreshListener {
	private CListGalleryView galleryView;
	
	public GalleryLoadCallback(CListGalleryView galleryView) {
		this.galleryView = galleryView;
	}


	/**
	 * A tap on the empty view loads the gallery again from page 1 rather than appending.
	 */
	@Override
	public final void onTrigger() {
		CListGalleryView.reload(galleryView);
	}
}
