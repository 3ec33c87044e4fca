/*
 * Feeds a list with an order's entries. Each entry of order.products becomes either a product row
 * or, when its id is null, a summary row built from order.summary and order.payment. getView takes
 * a row holder from a recycled view's tag, or else inflates a fresh layout and looks up its
 * children once. It then binds the image, badge, texts and up to two action buttons. Clicks on the
 * action buttons and on the whole row go to listener objects that receive this adapter and the
 * product.
 */
package unnamed;

import cn.ralrotra.client3198490.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	private OrderDetail order;

	public OrderDetailAdapter(final WeShopOrderDetailPage page,
			final BaseActivity activity, final OrderDetail order) {
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.order = order;
	}

	@Override
	public final int getCount() {
		// Every entry counts as one row, the summary entry included.
		return order.products.size();
	}

	@Override
	public final Object getItem(int location) {
		return order.products.get(location);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than product identity.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderProductHolder productHolder;
		OrderSummaryHolder summaryHolder;

		// For a null entry both branches are skipped, and the passed-in convertView is returned as
		// it came.
		OrderProduct product = order.products.get(position);
		if (product != null) {
			// Entries with an id are products; the entry without one shows the order summary
			if (product.id != null) {
				// A recycled view is used only when it carries a tag, and the cast expects that
				// tag to be a product holder. Otherwise a new row is inflated and its child views
				// are looked up once into the holder.
				if (convertView != null && convertView.getTag() != null) {
					productHolder = (OrderProductHolder) convertView.getTag();
				} else {
					productHolder = new OrderProductHolder(this);
					convertView = inflater.inflate(R.layout.weshop_personal_order_list_item_view, null);
					productHolder.imageView = (ImageView) convertView.findViewById(R.id.imageViewLocal);
					productHolder.badgeView = (TextView) convertView.findViewById(R.id.textViewBadge);
					productHolder.nameView = (TextView) convertView.findViewById(R.id.textViewName);
					productHolder.subtitleView = (TextView) convertView.findViewById(R.id.textViewSubtitle);
					productHolder.priceView = (TextView) convertView.findViewById(R.id.textViewPrice);
					productHolder.quantityView = (TextView) convertView.findViewById(R.id.textViewQuantity);
					productHolder.actionView1 = (TextView) convertView.findViewById(R.id.textViewAction1);
					productHolder.actionView2 = (TextView) convertView.findViewById(R.id.textViewAction2);
				}

				// The image URL is built from product.imageUrl by ApiClient, and the loader fills
				// productHolder.imageView. The zeros and the null are passed as they are.
				activity.imageLoader
						.loadImage(activity,
								ApiClient.buildImageUrl(activity, product.imageUrl, 0),
								productHolder.imageView, 0, 0, null, 0);
				// The badge shows only for non-null, non-empty text. Otherwise it is set to GONE,
				// so a reused row does not keep a previous product's badge.
				if ((product.badge != null) && !product.badge.equals("")) {
					productHolder.badgeView.setVisibility(View.VISIBLE);
					productHolder.badgeView.setText(product.badge);
				} else {
					productHolder.badgeView.setVisibility(View.GONE);
				}
				productHolder.nameView.setText(product.productName);
				productHolder.subtitleView.setText(product.subtitle);
				productHolder.priceView.setText(product.price.format());
				// The localized label and the quantity are joined with no separator. For example,
				// a label "Qty:" and a quantity of 3 give "Qty:3".
				productHolder.quantityView.setText(activity.getString(R.string.Local_OrderDetailQuantityText) + product.quantity);
				// A null action list hides both buttons. Otherwise the first and second actions
				// fill the two buttons, and each button is hidden when its action is missing or
				// null. Actions past the second are not shown.
				if (product.actions != null) {
					if (product.actions.size() > 0 && product.actions.get(0) != null) {
						productHolder.actionView1.setVisibility(View.VISIBLE);
						productHolder.actionView1.setText(product.actions.get(0).title);
						// Action types 244 and 245 get the white selector with the button_text
						// colour, and any other type gets the default selector with white text.
						// The second button follows the same rule.
						if (product.actions.get(0).type == 244 || product.actions.get(0).type == 245) {
							productHolder.actionView1.setBackgroundResource(R.drawable.button_selector_white);
							productHolder.actionView1.setTextColor(activity.getResources().getColor(R.color.button_text));
						} else {
							productHolder.actionView1.setBackgroundResource(R.drawable.button_selector);
							productHolder.actionView1.setTextColor(Color.WHITE);
						}
						productHolder.actionView1.setOnClickListener(new ProductAction1ClickListener(this, product));
					} else {
						productHolder.actionView1.setVisibility(View.GONE);
					}
					if (product.actions.size() > 1 && product.actions.get(1) != null) {
						productHolder.actionView2.setVisibility(View.VISIBLE);
						productHolder.actionView2.setText(product.actions.get(1).title);
						if (product.actions.get(1).type == 244 || product.actions.get(1).type == 245) {
							productHolder.actionView2.setBackgroundResource(R.drawable.button_selector_white);
							productHolder.actionView2.setTextColor(activity.getResources().getColor(R.color.button_text));
						} else {
							productHolder.actionView2.setBackgroundResource(R.drawable.button_selector);
							productHolder.actionView2.setTextColor(Color.WHITE);
						}
						productHolder.actionView2.setOnClickListener(new ProductAction2ClickListener(this, product));
					} else {
						productHolder.actionView2.setVisibility(View.GONE);
					}
				} else {
					productHolder.actionView1.setVisibility(View.GONE);
					productHolder.actionView2.setVisibility(View.GONE);
				}
				// The row gets a fresh listener on each bind, so a reused row acts on its current
				// product.
				convertView.setOnClickListener(new OrderItemClickListener(this, product));
			} else {
				// The summary row uses the same reuse test, but its cast expects a summary holder.
				if (convertView != null && convertView.getTag() != null) {
					summaryHolder = (OrderSummaryHolder) convertView.getTag();
				} else {
					summaryHolder = new OrderSummaryHolder(this);
					convertView = inflater.inflate(R.layout.weshop_personal_order_detail_info_item_view, null);
					summaryHolder.amountLabelView = (TextView) convertView.findViewById(R.id.textViewAmountLabel);
					summaryHolder.amountView = (TextView) convertView.findViewById(R.id.textViewAmount);
					summaryHolder.remarkView = (TextView) convertView.findViewById(R.id.textViewRemark);
					summaryHolder.priceLabelView = (TextView) convertView.findViewById(R.id.textViewPriceLabel);
					summaryHolder.priceView = (TextView) convertView.findViewById(2131362526);
				}
				// These texts come from the order rather than from the entry, so any summary entry
				// shows the same amounts, remark and price.
				summaryHolder.amountLabelView.setText(order.summary.amountLabel);
				summaryHolder.amountView.setText(order.summary.amount);
				summaryHolder.remarkView.setText(order.summary.remark);
				summaryHolder.priceLabelView.setText(order.payment.priceLabel);
				summaryHolder.priceView.setText(order.payment.price);
			}
		}
		return convertView;
	}
}
