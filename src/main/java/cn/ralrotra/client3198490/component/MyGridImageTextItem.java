package cn.ralrotra.client3198490.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One grid cell with a picture over a title and a description, all as wide as the cell.
 */
public class MyGridImageTextItem extends LinearLayout {
	public ImageView image;
	public TextView title;
	public TextView description;

	public MyGridImageTextItem(Context context, int width, boolean framed) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		image = new MyGridImageView(context, framed);
		addView(image, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
		title = new TextView(context);
		title.setSingleLine(true);
		addView(title, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
		description = new TextView(context);
		description.setMaxLines(2);
		addView(description, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
	}
}
