/*
 * Holds the views of a two-item row: layout, image, title and price for the first and second item.
 * Whoever inflates the row must fill these fields before binding.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * The constructor ignores its argument and sets nothing, so every view reference starts null.
 */
public final class TwoItemRowHolder {
	LinearLayout firstLayout;
	LinearLayout secondLayout;
	ImageView firstImageView;
	ImageView secondImageView;
	TextView firstTitleView;
	TextView secondTitleView;
	TextView firstPriceView;
	TextView secondPriceView;

	TwoItemRowHolder(final WeShopPersonalCenterView outer) {
	}
}
