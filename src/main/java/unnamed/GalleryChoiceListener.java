/*
 * Answers a gallery list dialog whose positions map to the LoadResult's actions, followed by one
 * retry position. Actions open through ActionLauncher.open, and a retry runs the gallery's load
 * task on a new thread instead of the UI thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.CListGalleryView;

public final class GalleryChoiceListener implements
		DialogInterface.OnClickListener {
	
	private CListGalleryView galleryView;
	private LoadResult result;
	private Context context;
	private CharSequence[] items;

	public GalleryChoiceListener(CListGalleryView galleryView,
			LoadResult result, Context context,
			CharSequence[] items) {
		this.galleryView = galleryView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	/**
	 * Indexes below the action count open that action. The index just past them starts another
	 * load unless the result forbids a retry. Other indexes start nothing.
	 */
	@Override
	public final void onClick(
			DialogInterface dialog, int which) {
		// For example, with 2 actions, indexes 0 and 1 open them, and index 2 runs the load again
		// unless retryDisabled is set.
		if (which<result.actions.size()) {
			ActionLauncher.open(this.context, result.actions.get(which), null);
		}
		else if (which==result.actions.size() && !result.retryDisabled) {
			// getLoadTask gives the view's Runnable, and a new Thread wraps it on each pick, so
			// repeated picks start separate loads.
			new Thread(CListGalleryView.getLoadTask(galleryView)).start();
		}
	}
}
