/*
 * Binds each order group to a reusable row that shows its title, status, amount, product count,
 * the first product's image and name, and up to two action buttons. A row's subviews are found
 * once and kept in an OrderItemViewHolder set as the view's tag. Clicks on the row and on each
 * button go to listeners that hold the adapter and the order group, so they can reach the
 * adapter's activity and owning view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class MyOrderAdapter extends BaseListAdapter
{

	/**
	 * Keeps its own references to the activity and the item list, besides passing them to the base
	 * class, because getItemView and the click listeners read these fields.
	 */
	public MyOrderAdapter(WeShopMyOrderView view, BaseActivity activity, AdapterCallback callback, ArrayList items)
	{
		super(activity, callback, items);
		this.view = view;
		this.activity = activity;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent)
	{
		OrderItemViewHolder vh;
		OrderGroup orderGroup = (OrderGroup)items.get(position);
		// A group that is null, has a zero count or has no products is not bound: the convertView
		// is returned as it came in, which may be null or a row still showing older data.
		if (orderGroup != null && orderGroup.count > 0 && orderGroup.products != null && orderGroup.products.size() > 0)
		{
			// A recycled view without a tag is inflated afresh, since only rows built here carry a
			// holder.
			if (convertView == null || convertView.getTag() == null)
			{
				vh = new OrderItemViewHolder(this.view);
				convertView = inflater.inflate(2130903200, null);
				vh.titleView = (TextView)convertView.findViewById(R.id.user_details_store_name);
				vh.iconView = (ImageView)convertView.findViewById(R.id.product_goods_image);
				vh.subtitleView = (TextView)convertView.findViewById(R.id.product_goods_status);
				vh.goodsNameView = (TextView)convertView.findViewById(R.id.myorder_goods_name);
				vh.amountView = (TextView)convertView.findViewById(R.id.product_goods_pay_money);
				vh.countTextView = (TextView)convertView.findViewById(R.id.product_goods_count);
				vh.actionView1 = (TextView)convertView.findViewById(R.id.order_action_1);
				vh.actionView2 = (TextView)convertView.findViewById(R.id.order_action_2);
				convertView.setTag(vh);
			} else
			{
				vh = (OrderItemViewHolder)convertView.getTag();
			}
			vh.titleView.setText(orderGroup.title);
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, orderGroup.products.get(0).imageUrl, 0, 0), vh.iconView, 0, 0, null, 0);
			vh.subtitleView.setText(orderGroup.statusText);
			vh.goodsNameView.setText(orderGroup.products.get(0).productName);
			vh.amountView.setText(orderGroup.amount.format());
			// The "#" placeholder in the count string is replaced by the number of products, so
			// three products turn "#" into "3".
			vh.countTextView.setText(activity.getString(2131165605).replace("#", String.valueOf(orderGroup.products.size())));
			// Each button appears only if its action exists.
			if (orderGroup.actions != null && orderGroup.actions.size() > 0)
			{
				vh.actionView1.setVisibility(View.VISIBLE);
				vh.actionView1.setText(orderGroup.actions.get(0).title);
				// Listeners are created on every bind so that a recycled row never keeps the group
				// it showed before.
				vh.actionView1.setOnClickListener(new OrderAction1ClickListener(this, orderGroup));
			} else
			{
				vh.actionView1.setVisibility(View.GONE);
			}
			if (orderGroup.actions != null && orderGroup.actions.size() >= 2)
			{
				vh.actionView2.setVisibility(View.VISIBLE);
				vh.actionView2.setText(orderGroup.actions.get(1).title);
				vh.actionView2.setOnClickListener(new OrderAction2ClickListener(this, orderGroup));
			} else
			{
				vh.actionView2.setVisibility(View.GONE);
			}
			convertView.setOnClickListener(new OrderItemClickListener(this, orderGroup));
		}
		return convertView;
	}

	final WeShopMyOrderView view;
	BaseActivity activity;
	ArrayList items;
	private LayoutInflater inflater;

}
