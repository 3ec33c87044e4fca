/*
 * Click listener that moves the viewer's controller by its fixed step; past the first or last
 * image the controller ignores the move.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.ImageViewerActivity;

/**
 * The viewer's previous (step -1) and next (step 1) buttons.
 */
public final class ImageStepClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;
	private int step;

	public ImageStepClickListener(ImageViewerActivity activity, int step) {
		this.activity = activity;
		this.step = step;
	}

	@Override
	public final void onClick(View v) {
		activity.controller.move(step);
	}
}
