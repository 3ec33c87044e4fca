/*
 * Moves an AutoGallery by a fixed step from its current selection, animating the move, and ignores
 * any step that would leave the item range.
 */
package unnamed;

import cn.ralrotra.client3198490.component.AutoGallery;

/**
 * Steps the gallery one picture on (step 1) or back (step -1), when there is a picture there.
 */
public final class GalleryStepRunnable implements Runnable {
	private AutoGallery gallery;
	private int step;

	public GalleryStepRunnable(AutoGallery gallery, int step) {
		this.gallery = gallery;
		this.step = step;
	}

	@Override
	public final void run() {
		int position = gallery.getSelectedItemPosition() + step;
		// For example, with 5 items and item 4 selected, step 1 gives 5, which is out of range, so
		// nothing moves. With nothing selected, the position starts at -1, so step 1 selects item
		// 0.
		if (position >= 0 && position < gallery.getCount()) {
			gallery.setSelection(position, true);
		}
	}
}
