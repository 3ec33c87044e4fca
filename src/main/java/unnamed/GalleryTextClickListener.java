/*
 * Tapping a tab makes its action the gallery's selected action and reloads the gallery.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CListGalleryView;

/**
 * 大图轮播顶部标签的点击监听
 */
final class GalleryTextClickListener implements
		View.OnClickListener {
	
	private GalleryTextAdapter adapter;
	private ActionItem item;

	GalleryTextClickListener(GalleryTextAdapter adapter,
			ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGalleryView.setSelectedAction(adapter.galleryView, item);
		CListGalleryView.reload(adapter.galleryView);
	}
}
