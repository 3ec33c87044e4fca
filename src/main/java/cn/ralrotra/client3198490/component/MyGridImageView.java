/*
 * Pads a framed grid image by 2dp on all four sides.
 */
package cn.ralrotra.client3198490.component;

import android.content.Context;
import android.widget.ImageView;

/**
 * One image cell of a grid. A framed cell gets a thin padding around its picture.
 */
public class MyGridImageView extends ImageView {
	public MyGridImageView(Context context, boolean framed) {
		super(context);
		if (framed) {
			// Density turns dp into pixels and the cast truncates: at density 1.5 the padding is
			// 3px, at 0.75 it is 1px.
			int pad = (int) (2 * context.getResources().getDisplayMetrics().density);
			setPadding(pad, pad, pad, pad);
		}
	}
}
