/*
 * Callback that pushes the gallery view's latest load result to its activity through updatePage.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListGalleryView;

public final class GalleryRefreshCallback implements Callback {
	private CListGalleryView galleryView;

	public GalleryRefreshCallback(CListGalleryView galleryView) {
		this.galleryView = galleryView;
	}

	@Override
	public final void onCallback() {
		CListGalleryView.getActivity(this.galleryView).updatePage(CListGalleryView.getResult(this.galleryView));
	}
}
