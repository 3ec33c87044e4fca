/*
 * Builds a fixed-width vertical cell from a MyGridImageView, a one-line title and a two-line
 * description, centered horizontally; the three views are public fields for the caller to fill.
 */
package cn.ralrotra.client3198490.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One grid cell with a picture over a title and a description, all as wide as the cell, and as high
 * as every other cell.
 */
public class MyGridImageTextItem extends LinearLayout {
	public ImageView image;
	public TextView title;
	public TextView description;

	public MyGridImageTextItem(Context context, int width, boolean framed) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// framed is passed on to MyGridImageView, which then pads the picture by 2dp inside the
		// same square.
		image = new MyGridImageView(context, framed);
		// A square of the cell's width whatever the picture's height, and two lines of description:
		// every cell is as high as the others, so that none reaches into the next row (the grid
		// puts a row below the last cell of the row above).
		addView(image, new LayoutParams(width, width));
		title = new TextView(context);
		// A single line fixes the title's height, which the equal cell heights also depend on.
		title.setSingleLine(true);
		addView(title, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
		description = new TextView(context);
		description.setLines(2);
		addView(description, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
	}
}
