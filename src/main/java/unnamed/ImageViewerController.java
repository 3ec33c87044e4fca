/*
 * Holds the viewer's image list and the shown index. show and move both go through showImage,
 * which ignores positions out of range. In range, it records the source, loads the image URL at
 * screen width into the web view and writes the 1-based position into the title.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3198490.ImageViewerActivity;
import cn.ralrotra.client3198490.R;

/**
 * Steers the image viewer: which of the images shows (its number in the title), whether the
 * bars over it show, and closing.
 */
public final class ImageViewerController {
	private ImageViewerActivity activity;
	private ArrayList<String> images = new ArrayList<String>();
	private int index;

	public ImageViewerController(ImageViewerActivity activity) {
		this.activity = activity;
	}

	/** Takes the images and shows the given one, or the first when it is not among them. */
	public final void show(ArrayList<String> images, String current) {
		this.images = images;
		// indexOf gives -1 for an unknown source and max turns it into 0; with an empty list
		// nothing is shown.
		showImage(Math.max(0, images.indexOf(current)));
	}

	/** Shows the image step places away from the shown one, if there is one. */
	public final void move(int step) {
		// With 4 images at index 3, step 1 asks for 4, which showImage ignores, so the index stays
		// at 3.
		showImage(index + step);
	}

	private void showImage(int position) {
		if (position < 0 || position >= images.size()) {
			return;
		}
		index = position;
		ImageViewerActivity.setSourceId(activity, images.get(position));
		activity.webView.loadUrl(ApiClient.buildImageUrl(activity, images.get(position),
				activity.getResources().getDisplayMetrics().widthPixels));
		((TextView) activity.findViewById(R.id.imageviewer_title)).setText((position + 1) + "/" + images.size());
	}

	/** Hides the top bar and the menu when they show, shows them when they are hidden. */
	public final void toggleBars() {
		// Both bars take the opposite of the top bar's state, so they end up matching even if they
		// differed.
		int visibility = activity.findViewById(R.id.imageviewer_topbar).getVisibility() == View.VISIBLE ? View.GONE
				: View.VISIBLE;
		activity.findViewById(R.id.imageviewer_topbar).setVisibility(visibility);
		activity.findViewById(R.id.imageviewer_menu).setVisibility(visibility);
	}

	public final void close() {
		activity.finish();
	}
}
