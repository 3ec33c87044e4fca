/*
 * Reaches through the LoadErrorTask's owner to its galleryView and finishes that view's activity,
 * whichever button index was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.CListGalleryView;

final class GalleryErrorExitListener implements
		DialogInterface.OnClickListener {
	private LoadErrorTask errorTask;
	
	
	GalleryErrorExitListener(LoadErrorTask errorTask) {
		this.errorTask = errorTask;
	}
	
	/**
	 * Choosing exit finishes the whole activity hosting the gallery.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getActivity(errorTask.owner.galleryView).finish();
	}
}
