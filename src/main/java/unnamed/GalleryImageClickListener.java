/*
 * Clicking an image reloads the gallery from page 1 with the action's parameter replaced by the
 * image's param. A fresh loading dialog shows while the load task runs on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CListGalleryView;

// 大图轮播
final class GalleryImageClickListener implements View.OnClickListener {
	private GalleryImageAdapter adapter;
	private ImageItem image;

	GalleryImageClickListener(GalleryImageAdapter adapter, ImageItem image) {
		this.adapter = adapter;
		this.image = image;
	}

	@Override
	public final void onClick(View v) {
		CListGalleryView.setPage(adapter.galleryView, 1);
		CListGalleryView.getAction(adapter.galleryView).actionParam = this.image.param;
		CListGalleryView.setRefresh(adapter.galleryView, true);
		CListGalleryView.setLoadingDialog(adapter.galleryView, LoadingDialog.create(v.getContext()));
		CListGalleryView.getLoadingDialog(adapter.galleryView).show();
		new Thread(CListGalleryView.getLoadTask(adapter.galleryView)).start();
	}
}
