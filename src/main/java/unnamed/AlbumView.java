/*
 * Builds the album screen in code: a vertical black layout, a white centred title on top, and a
 * gallery filling the rest. It stores the image names, title, gallery and adapter on the activity
 * for the other album classes to read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.AlbumActivity;

/**
 * The album screen: the images given as "piclist" in a gallery that is moved by touch, under a
 * title telling which of them shows.
 */
public final class AlbumView extends LinearLayout {

	public AlbumView(AlbumActivity activity, Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.BLACK);
		String[] names = activity.getIntent().getStringArrayExtra("piclist");
		// A missing "piclist" extra becomes an empty array, so getCount returns 0 instead of
		// failing. The names are stored before the adapter is attached, so the gallery's first
		// getCount sees them.
		AlbumActivity.setImageNames(activity, names == null ? new String[0] : names);
		TextView titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		titleView.setGravity(Gravity.CENTER);
		titleView.setPadding(0, 16, 0, 16);
		// setTitleView hands back the view it stored, so the view can be added in the same call;
		// setGallery and setHelper are used the same way.
		addView(AlbumActivity.setTitleView(activity, titleView),
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		Gallery gallery = AlbumActivity.setGallery(activity, new Gallery(context));
		AlbumHelper helper = AlbumActivity.setHelper(activity, new AlbumHelper(activity));
		gallery.setAdapter(helper);
		// The same helper both feeds the gallery and updates the title when the selection changes.
		gallery.setOnItemSelectedListener(helper);
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
