package unnamed;

import cn.ralrotra.client3198490.view.CListGalleryView;

public final class GalleryLoadCallback implements RefreshListener {
	private CListGalleryView galleryView;
	
	public GalleryLoadCallback(CListGalleryView galleryView) {
		this.galleryView = galleryView;
	}


	/**
	 * Reaching the scroll end reloads the gallery rather than appending.
	 */
	@Override
	public final void onTrigger() {
		CListGalleryView.reload(galleryView);
	}
}
