/*
 * A Gallery whose scrollNext and scrollPrevious post a GalleryStepRunnable with step 1 or -1.
 * Because the step is posted, it runs on the UI thread whichever thread asks.
 */
package cn.ralrotra.client3198490.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

import unnamed.GalleryStepRunnable;

/**
 * A gallery that can be stepped one picture on or back from any thread (the step runs on the UI
 * thread).
 */
public class AutoGallery extends Gallery {

	public AutoGallery(Context context) {
		super(context);
	}

	public AutoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollNext() {
		post(new GalleryStepRunnable(this, 1));
	}

	public void scrollPrevious() {
		post(new GalleryStepRunnable(this, -1));
	}
}
