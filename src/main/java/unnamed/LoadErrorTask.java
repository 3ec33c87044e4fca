/*
 * Posted to the gallery's handler after a load exception, it shows a network-error dialog with the
 * exception message. The retry button is wired to ErrorRetryListener and the exit button to
 * GalleryErrorExitListener. Any exception while building or showing the dialog is ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.CListGalleryView;

final class LoadErrorTask implements Runnable {
	final GalleryLoadTask owner;
	private Exception error;

	LoadErrorTask(GalleryLoadTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}
	
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListGalleryView.getActivity(owner.galleryView))
					.setIcon(R.drawable.icon2)
					.setTitle(R.string.network_error)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.btn_retry,
							new ErrorRetryListener(this))
					.setNegativeButton(R.string.btn_exit,
							new GalleryErrorExitListener(this)).show();
		} catch (Exception ex) {
		}
	}
}
