/*
 * A plain holder for the image, badge, name, subtitle, price, quantity and two action views of one
 * product row; the constructor assigns nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a product row's child views.
 */
public final class OrderProductHolder {
	ImageView imageView;
	TextView badgeView;
	TextView nameView;
	TextView subtitleView;
	TextView priceView;
	TextView quantityView;
	TextView actionView1;
	TextView actionView2;

	OrderProductHolder(OrderDetailAdapter adapter) {
	}
}
