/*
 * Installs a GalleryItemSelectedListener, built with the first page's result, on the view's
 * gallery. Until this runnable is taken from the queue it was posted to, no such listener is in
 * place.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListGalleryView;

/**
 * Posted after the gallery's first page: from now on, moving to its last loaded item pages in more.
 */
public final class GallerySelectionRunnable implements Runnable {
	private CListGalleryView galleryView;
	private ContentListResult first;

	public GallerySelectionRunnable(CListGalleryView galleryView, ContentListResult first) {
		this.galleryView = galleryView;
		this.first = first;
	}

	@Override
	public final void run() {
		CListGalleryView.getGallery(galleryView).setOnItemSelectedListener(new GalleryItemSelectedListener(galleryView, first));
	}
}
