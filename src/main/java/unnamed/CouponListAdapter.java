/*
 * Adapter that turns a list of CouponItem objects into rows for the coupon screen of
 * MyCouponActivity. Each row uses one of three layouts: items with a non-zero logId get the
 * detailed layout with two buttons, and items without one get a compact layout whose shape depends
 * on type. A convertView is reused only when its tag is a holder of the matching class, so rows of
 * different layouts are never mixed. The two buttons pass the item's logId back to the activity
 * through CouponPrimaryClickListener and CouponSecondaryClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.MyCouponActivity;
import cn.ralrotra.client3198490.R;

import java.util.ArrayList;

public final class CouponListAdapter extends BaseAdapter {
	/**
	 * Package-visible, so the button listeners can reach the activity and call its click handlers.
	 */
	final MyCouponActivity activity;
	/**
	 * Raw list: every element must be a CouponItem, or the cast in getView fails.
	 */
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;

	public CouponListAdapter(MyCouponActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * 代表列表的长度
	 */
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The position also serves as the id, so ids change when items are inserted or removed.
	 */
	public final long getItemId(int position) {
		return position;
	}
	
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		final CouponItem item = (CouponItem) items.get(position);
		// Types 1 and 3 share a branch and differ only in icon, and type 2 uses the order icon.
		// Any other type skips the switch and returns convertView as it was passed in.
		switch(item.type){
			case 1:
			case 3:
				// A non-zero logId selects the detailed layout with buttons and a status line;
				// zero selects the compact layout.
				if(item.logId != 0){
					//详细信息的显示模式
					CouponDetailViewHolder mvh;
					// The instanceof check is needed because the same ListView also recycles
					// compact rows, whose tag is a CouponViewHolder or CouponSimpleViewHolder;
					// reusing one of those here would fail the cast.
					if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponDetailViewHolder)) {
						mvh = (CouponDetailViewHolder) convertView.getTag();
					} else {
						mvh = new CouponDetailViewHolder(activity);
						// Inflated with a null parent, so the root does not take its layout params
						// from the ListView.
						convertView = inflater.inflate(R.layout.coupon_list_item2, null);
						mvh.icon = ((ImageView) convertView.findViewById(R.id.ItemTypeImg));
						mvh.title = ((TextView) convertView.findViewById(R.id.ItemButtonTextView));
						mvh.detail = ((TextView) convertView.findViewById(R.id.ItemTitleView));
						mvh.amount = ((TextView) convertView.findViewById(R.id.ItemButtonCountView));
						mvh.remark = ((TextView) convertView.findViewById(R.id.ItemDetailView));
						mvh.primaryButton = ((TextView) convertView.findViewById(R.id.ItemPayButton));
						mvh.secondaryButton = ((TextView) convertView.findViewById(R.id.ItemRembButton));
						mvh.statusText = ((TextView) convertView.findViewById(R.id.ItemStateView));
						convertView.setTag(mvh);
					}
					
					// Every field is set on each call, including the empty-text and hidden cases;
					// otherwise a recycled row would still show the previous item's values.
					mvh.title.setText(item.title);
					
					if(item.type == 1){
						mvh.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_coupon3));
					}else if(item.type == 3){
						mvh.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_voucher));
					}
					
					// Reset to visible because type 2 detailed rows hide this view, and those rows
					// may be recycled into this branch.
					mvh.detail.setVisibility(View.VISIBLE);
					if(item.detail != null){
						mvh.detail.setText(item.detail.getText());
					}else{
						mvh.detail.setText("");
					}
					
					// amount_str is a format string filled with the amount and then the unit, in
					// that order.
					mvh.amount.setText(String.format(activity.getResources().getString(R.string.amount_str),item.amount , item.unit));
					
					// A null remark and an empty remark both clear the text.
					if((item.remark != null) && (!item.remark.equals("")))
						mvh.remark.setText(item.remark);
					else
						mvh.remark.setText("");
					
					// The status label is wrapped in status_symbol_str. With no status the line is
					// GONE, so it takes no space.
					if (item.status != null) {
						mvh.statusText.setVisibility(View.VISIBLE);
						mvh.statusText.setText(String.format(activity.getResources().getString(R.string.status_symbol_str),item.status.label));
					} else {
						mvh.statusText.setVisibility(View.GONE);
					}
					
					// New listeners are attached on every bind, so a recycled row never keeps the
					// previous item's logId.
					mvh.primaryButton.setOnClickListener(new CouponPrimaryClickListener(this,item));
					mvh.secondaryButton.setOnClickListener(new CouponSecondaryClickListener(this,item));
				}else{
					//简单信息的显示模式
					CouponViewHolder mvh;
					if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponViewHolder)) {
						mvh = (CouponViewHolder) convertView.getTag();
					} else {
						mvh = new CouponViewHolder(activity);
						convertView = inflater.inflate(R.layout.coupon_list_item, null);
						mvh.icon = ((ImageView) convertView.findViewById(R.id.ItemTypeImg));
						mvh.title = ((TextView) convertView.findViewById(R.id.ItemButtonTextView));
						mvh.detail = ((TextView) convertView.findViewById(R.id.ItemTitleView));
						mvh.amount = ((TextView) convertView.findViewById(R.id.ItemButtonCountView));
						// The time view is found by a literal id rather than an R.id name, the
						// same as in the type 2 compact layout.
						mvh.time = ((TextView) convertView.findViewById(2131362132));
						convertView.setTag(mvh);
					}
					
					mvh.title.setText(item.title);
					
					if(item.type == 1){
						mvh.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_coupon3));
					}else if(item.type == 3){
						mvh.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_voucher));
					}
					
					if(item.detail != null){
						mvh.detail.setText(item.detail.getText());
					}else{
						mvh.detail.setText("");
					}
					
					// In the compact layout the amount view shows the status label instead of an
					// amount, and it is hidden when there is no status.
					if(item.status != null){
						mvh.amount.setVisibility(View.VISIBLE);
						mvh.amount.setText(String.format(activity.getResources().getString(R.string.status_symbol_str),item.status.label));
					}else{
						mvh.amount.setVisibility(View.GONE);
					}
					
					// With a validity period, every '-' in startDate and endDate becomes '.', and
					// the two are joined by '-' after the useful_life prefix: a start of A-B-C and
					// an end of D-E-F give A.B.C-D.E.F. Without one, always_valid follows the
					// prefix.
					if(item.hasValidPeriod){
						mvh.time.setText(context.getResources().getString(R.string.useful_life) + item.startDate.replace("-", ".") + "-" + item.endDate.replace("-", "."));
					}else{
						mvh.time.setText(context.getResources().getString(R.string.useful_life) + context.getResources().getString(R.string.always_valid));
					}
					
				}
				
				break;
			case 2:
				if(item.logId != 0){
					//详细信息的显示模式
					CouponDetailViewHolder mvh;
					if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponDetailViewHolder)) {
						mvh = (CouponDetailViewHolder) convertView.getTag();
					} else {
						mvh = new CouponDetailViewHolder(activity);
						convertView = inflater.inflate(R.layout.coupon_list_item2, null);
						mvh.icon = ((ImageView) convertView.findViewById(R.id.ItemTypeImg));
						mvh.title = ((TextView) convertView.findViewById(R.id.ItemButtonTextView));
						mvh.detail = ((TextView) convertView.findViewById(R.id.ItemTitleView));
						mvh.amount = ((TextView) convertView.findViewById(R.id.ItemButtonCountView));
					
						mvh.remark = ((TextView) convertView.findViewById(R.id.ItemDetailView));
						mvh.primaryButton = ((TextView) convertView.findViewById(R.id.ItemPayButton));
						mvh.secondaryButton = ((TextView) convertView.findViewById(R.id.ItemRembButton));
						mvh.statusText = ((TextView) convertView.findViewById(R.id.ItemStateView));
						convertView.setTag(mvh);
					}
					
					
					// Type 2 detailed rows always hide the status and detail lines. The detail
					// text is still filled in below, so showing it again needs only a visibility
					// change.
					mvh.statusText.setVisibility(View.GONE);
					mvh.detail.setVisibility(View.GONE);
					mvh.title.setText(item.title);
					// Type 2 rows use the order icon in both layouts.
					mvh.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_order3));
					
					if(item.detail != null){
						mvh.detail.setText(item.detail.getText());
					}
					
					mvh.amount.setText(String.format(activity.getResources().getString(R.string.amount_str),item.amount , item.unit));
					
					if((item.remark != null) && (!item.remark.equals("")))
						mvh.remark.setText(item.remark);
					else
						mvh.remark.setText("");
					
					mvh.primaryButton.setOnClickListener(new CouponPrimaryClickListener(this,item));
					mvh.secondaryButton.setOnClickListener(new CouponSecondaryClickListener(this,item));
				}else{
					//简单信息的显示模式
					CouponSimpleViewHolder mvh;
					// Type 2 compact rows use their own holder and layout (coupon_list_item1),
					// with only the icon, title and validity views.
					if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponSimpleViewHolder)) {
						mvh = (CouponSimpleViewHolder) convertView.getTag();
					} else {
						mvh = new CouponSimpleViewHolder(activity);
						convertView = inflater.inflate(R.layout.coupon_list_item1, null);
						mvh.icon = ((ImageView) convertView.findViewById(R.id.ItemTypeImg));
						mvh.title = ((TextView) convertView.findViewById(R.id.ItemButtonTextView));
						mvh.time = ((TextView) convertView.findViewById(2131362132));
						convertView.setTag(mvh);
					}
					
					mvh.title.setText(item.title);
					mvh.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_order3));
					
					if(item.hasValidPeriod){
						mvh.time.setText(context.getResources().getString(R.string.useful_life) + item.startDate.replace("-", ".") + "-" + item.endDate.replace("-", "."));
					}else{
						mvh.time.setText(context.getResources().getString(R.string.useful_life) + context.getResources().getString(R.string.always_valid));
					}
				}
				
				break;
		}
		return convertView;
	}
}
