/*
 * Fetches the image set for a source with ApiClient.loadImages on a worker thread. Back on the UI
 * thread, it either reports a failure through ActionLauncher.showError or hands the images to the
 * viewer's controller, starting at that source.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3198490.ImageViewerActivity;
import cn.ralrotra.client3198490.R;

/**
 * Loads the images that belong with a source from the server and shows them in the viewer,
 * starting at that source.
 */
public final class ImageViewerTask extends AsyncTask {
	private ImageViewerActivity activity;
	private String sourceId;

	public ImageViewerTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return ApiClient.loadImages(activity, sourceId);
		} catch (Exception e) {
			ApiClient.log("ImageViewerTask", String.valueOf(e));
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		ImageSetInfo info = (ImageSetInfo) result;
		if (info == null) {
			ActionLauncher.showError(activity, activity.getString(R.string.network_error), null);
		} else if (!info.status.success) {
			// A server failure shows the server's own message and passes the status along.
			ActionLauncher.showError(activity, info.status.message, info.status);
		} else {
			activity.controller.show(info.images, sourceId);
		}
	}
}
