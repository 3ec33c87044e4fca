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
 * Shows each TwoItemRow as two square cells. The header cell shows the first item and the footer
 * cell shows the second.
 */
public final class TwoItemListAdapter extends BaseAdapter {

	ArrayList items = new ArrayList();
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
		ItemInfo secondItemInfo = ((TwoItemRow) this.items.get(position)).second;
		TwoItemRowHolder personalCenterHolder;
		
	    if (convertView == null) {
	    	personalCenterHolder = new TwoItemRowHolder(this.view);
	    	convertView = this.inflater.inflate(2130903155, null);
	    	
	    	personalCenterHolder.headerLayout = (LinearLayout) convertView.findViewById(2131362176);
	    	personalCenterHolder.iconView = ((ImageView) convertView.findViewById(2131362177));
	    	personalCenterHolder.titleView = ((TextView) convertView.findViewById(2131362178));
	    	personalCenterHolder.countView = ((TextView) convertView.findViewById(2131362179));
	    	personalCenterHolder.footerLayout = ((LinearLayout) convertView.findViewById(2131362180));
	    	personalCenterHolder.arrowView = (ImageView) convertView.findViewById(2131362181);
	    	personalCenterHolder.subtitleView = (TextView) convertView.findViewById(2131362182);
	    	personalCenterHolder.badgeView = (TextView) convertView.findViewById(2131362183);
	    	
	    	convertView.setTag(personalCenterHolder);
	    } else {
	    	personalCenterHolder = (TwoItemRowHolder) convertView.getTag();
	    }
	    
	    // A row whose first item is null returns null instead of a view.
	    if (firstItemInfo != null) {
	    	LinearLayout.LayoutParams firstLayoutParams = (LinearLayout.LayoutParams) personalCenterHolder.iconView.getLayoutParams();
	    	
	    	// Each cell is half the screen width less 15 dp. On a 720 px screen where 15 dp is 30
	    	// px, that gives (720 - 30) / 2 = 345 px.
	    	firstLayoutParams.height = ((WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2);
	    	
	    	personalCenterHolder.iconView.setLayoutParams(firstLayoutParams);
	    	
	    	// Only the first image URL is used. An empty imageUrls list makes get(0) throw.
	    	this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, (String) firstItemInfo.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2), personalCenterHolder.iconView, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2, null, 0);
	    	
	    	personalCenterHolder.titleView.setText(firstItemInfo.title);
	    	personalCenterHolder.countView.setText(firstItemInfo.price.getText());
	    	
	    	personalCenterHolder.headerLayout.setOnClickListener(new PersonalCenterFirstClickListener(this, firstItemInfo));
	    	
	    	if (secondItemInfo == null) {
	    		// INVISIBLE rather than GONE, so the empty second cell keeps its space in the
	    		// layout.
	    		personalCenterHolder.footerLayout.setVisibility(View.INVISIBLE);
	    	} else {
	    		// VISIBLE is set again because a recycled row may have been hidden.
	    		personalCenterHolder.footerLayout.setVisibility(View.VISIBLE);
	    		
	    	    // arrowView shows the second item's image and is sized the same as the first cell.
	    	    LinearLayout.LayoutParams arrowLayoutParams = (LinearLayout.LayoutParams) personalCenterHolder.arrowView.getLayoutParams();
	    	    arrowLayoutParams.height = ((WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2);
	    	    personalCenterHolder.arrowView.setLayoutParams(arrowLayoutParams);
	    	    
	    	    this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, (String) secondItemInfo.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2), personalCenterHolder.arrowView, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtils.dpToPx(this.activity, 15.0F)) / 2, null, 0);
	    	    
	    	    personalCenterHolder.subtitleView.setText(secondItemInfo.title);
	    	    personalCenterHolder.badgeView.setText(secondItemInfo.price.getText());
	        
	    	    // Listeners are rebound on every bind so a recycled row opens its current items.
	    	    personalCenterHolder.footerLayout.setOnClickListener(new PersonalCenterSecondClickListener(this, secondItemInfo));
	    	}
	    	
	    	rowView = convertView;
	    }
	    
		return rowView;
	}
}
