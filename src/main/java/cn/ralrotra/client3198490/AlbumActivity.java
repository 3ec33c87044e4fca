/*
 * Hosts the album screen inside BaseActivity's contentLayout. onCreate replaces the layout's
 * children with an AlbumView and routes the layout's dispatched touch events to an
 * AlbumTouchListener; both are given this activity. The static getter and setter pairs expose the
 * private touch position, helper, gallery, title view and image names, so those collaborators can
 * read and change this activity's state. Each setter returns the value it stored.
 */
package cn.ralrotra.client3198490;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumHelper;
import unnamed.AlbumTouchListener;
import unnamed.AlbumView;

public class AlbumActivity extends BaseActivity {

	/**
	 * Last touch position, read and written only through the static accessors below.
	 */
	private float	touchX;
	private float	touchY;

	private AlbumHelper	helper;
	private Gallery		gallery;
	private TextView	titleView;
	private String[]	imageNames;

	public static float getTouchX(AlbumActivity activity) {
		return activity.touchX;
	}

	public static float setTouchX(AlbumActivity activity, float touchX) {
		activity.touchX = touchX;
		return touchX;
	}

	public static AlbumHelper setHelper(AlbumActivity activity, AlbumHelper helper) {
		activity.helper = helper;
		return helper;
	}

	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}

	public static TextView setTitleView(AlbumActivity activity, TextView titleView) {
		activity.titleView = titleView;
		return titleView;
	}

	public static String[] setImageNames(AlbumActivity activity, String[] imageNames) {
		activity.imageNames = imageNames;
		return imageNames;
	}

	public static float getTouchY(AlbumActivity activity) {
		return activity.touchY;
	}

	public static float setTouchY(AlbumActivity activity, float touchY) {
		activity.touchY = touchY;
		return touchY;
	}

	public static String[] getImageNames(AlbumActivity activity) {
		return activity.imageNames;
	}

	public static TextView getTitleView(AlbumActivity activity) {
		return activity.titleView;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static AlbumHelper getHelper(AlbumActivity activity) {
		return activity.helper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception while building the screen, including one from super.onCreate, closes the
		// activity through finish.
		try {
			super.onCreate(savedInstanceState);
			contentLayout.removeAllViews();
			contentLayout.addView(new AlbumView(this, this));
			contentLayout.setOndispatchTouchEvent(new AlbumTouchListener(this));
		}
		catch (Exception e) {
			this.finish();
		}
	}
}
