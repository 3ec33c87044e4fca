/*
 * Lays out item entries two per row for the personal-centre view. Each cell shows an image, a
 * title and a price, and has its own click listener. Rows are inflated once and then reused
 * through a TwoItemRowHolder kept as the view tag. Both images are sized from the screen width, so
 * the two cells in a row are equally tall. A row whose second item is null keeps an empty slot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

import java.util.ArrayList;

/**
 * Shows each TwoItemRow as two square cells, the first item's and the second's.
 */
public final class TwoItemListAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this with the caller's list of TwoItemRow objects.
	 */
	ArrayList items = new ArrayList();
	/**
	 * Supplies the image loader and the context for dp conversion.
	 */
	BaseActivity activity;
	final WeShopPersonalCenterView view;
	private LayoutInflater inflater;
	

	public TwoItemListAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
	    this.view = view;
	    this.activity = activity;
	    this.items = items;
	    this.inflater = LayoutInflater.from(activity);
	}

	@Override
    public final int getCount() {
		return this.items.size();
	}

	@Override
    public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
    public final long getItemId(int position) {
		return position;
	}

	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;
		
		ItemInfo firstItemInfo = ((TwoItemRow) this.items.get(position)).first;
		// The second item may be null when a row holds a single item; the code below handles that
		// case.
		ItemInfo secondItemInfo = ((TwoItemRow) this.items.get(position)).second;
		TwoItemRowHolder holder;
		
	    if (convertView == null) {
	    	holder = new TwoItemRowHolder(this.view);
	    	// Holder fields are looked up only on first inflation; recycled rows get them from the
	    	// tag.
	    	convertView = this.inflater.inflate(2130903155, null);
	    	
	    	holder.firstLayout = (LinearLayout) convertView.findViewById(2131362176);
	    	holder.firstImageView = ((ImageView) convertView.findViewById(2131362177));
	    	holder.firstTitleView = ((TextView) convertView.findViewById(2131362178));
	    	holder.firstPriceView = ((TextView) convertView.findViewById(2131362179));
	    	holder.secondLayout = ((LinearLayout) convertView.findViewById(2131362180));
	    	holder.secondImageView = (ImageView) convertView.findViewById(2131362181);
	    	holder.secondTitleView = (TextView) convertView.findViewById(2131362182);
	    	holder.secondPriceView = (TextView) convertView.findViewById(2131362183);
	    	
	    	convertView.setTag(holder);
	    } else {
	    	holder = (TwoItemRowHolder) convertView.getTag();
	    }
	    
	    if (firstItemInfo != null) {
	    	LinearLayout.LayoutParams firstLayoutParams = (LinearLayout.LayoutParams) holder.firstImageView.getLayoutParams();
	    	
	    	// The height is half the screen width less 15 dp. For example, a 1080 px screen where
	    	// 15 dp is 45 px gives (1080 - 45) / 2 = 517 px, with integer division dropping the
	    	// half.
	    	firstLayoutParams.height = ((WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2);
	    	
	    	// The same value is passed below as both target width and target height to the loader,
	    	// so the requested image is square.
	    	holder.firstImageView.setLayoutParams(firstLayoutParams);
	    	
	    	// Only the first image URL is used. An empty images list makes get(0) throw.
	    	this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, (String) firstItemInfo.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2), holder.firstImageView, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2, null, 0);
	    	
	    	// Title and price are set on every bind, replacing a recycled row's text.
	    	holder.firstTitleView.setText(firstItemInfo.title);
	    	holder.firstPriceView.setText(firstItemInfo.price.getText());
	    	
	    	// A new listener bound to this item replaces the one a recycled row carried.
	    	holder.firstLayout.setOnClickListener(new PersonalCenterFirstClickListener(this, firstItemInfo));
	    	
	    	if (secondItemInfo == null) {
	    		// INVISIBLE rather than GONE, so the empty second cell keeps its space in the
	    		// layout.
	    		holder.secondLayout.setVisibility(View.INVISIBLE);
	    	} else {
	    		// VISIBLE is set again because a recycled row may have been hidden.
	    		holder.secondLayout.setVisibility(View.VISIBLE);
	    		
	    	    // The second item's image is sized the same as the first cell.
	    	    LinearLayout.LayoutParams secondLayoutParams = (LinearLayout.LayoutParams) holder.secondImageView.getLayoutParams();
	    	    secondLayoutParams.height = ((WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2);
	    	    holder.secondImageView.setLayoutParams(secondLayoutParams);
	    	    
	    	    // The second image is requested and loaded at the same square size as the first.
	    	    this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, (String) secondItemInfo.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2), holder.secondImageView, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2, null, 0);
	    	    
	    	    holder.secondTitleView.setText(secondItemInfo.title);
	    	    holder.secondPriceView.setText(secondItemInfo.price.getText());
	        
	    	    // The second cell gets its own listener type, bound to the second item.
	    	    holder.secondLayout.setOnClickListener(new PersonalCenterSecondClickListener(this, secondItemInfo));
	    	}
	    	
	    	rowView = convertView;
	    }
	    
		return rowView;
	}
}
