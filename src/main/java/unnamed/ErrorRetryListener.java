/*
 * Handles the retry button of the load-error dialog by showing the gallery's loading dialog again
 * and running its load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.CListGalleryView;

final class ErrorRetryListener implements
		DialogInterface.OnClickListener {
	
	private LoadErrorTask errorTask;
	
	ErrorRetryListener(LoadErrorTask errorTask) {
		this.errorTask = errorTask;
	}
	
	@Override
	public final void onClick(
			DialogInterface dialog, int which) {
		CListGalleryView.getLoadingDialog(errorTask.owner.galleryView).show();
		new Thread( CListGalleryView.getLoadTask(errorTask.owner.galleryView) ).start();
	}
}
