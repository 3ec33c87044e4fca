/*
 * Binds PageItem entries for the personal-centre screen. Post rows show the author's avatar, name
 * and time, the post's first image and its text, and a tap on the image goes to a
 * PostImageClickListener. Type 4 rows show the author, a text line, an optional arrow and a strip
 * of images, and taps on their action area go to a DynamicActionClickListener. Both kinds of row
 * cache their child views in holder objects kept as view tags. Every bind attaches new listeners
 * tied to the item at that position.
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
import cn.ralrotra.client3198490.component.LayoutImageView;
import cn.ralrotra.client3198490.component.RoundImageView;
import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds personal-centre rows from PageItem entries. Type 3 rows use the post layout with
 * PostItemHolder, and type 4 rows use the other layout with DynamicItemHolder.
 */
public final class PersonalCenterListAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list, which getCount, getItem and getView
     * then read directly.
     */
    ArrayList items = new ArrayList();
    /**
     * Supplies the image loader and the context used for dp conversion and image URL building.
     */
    BaseActivity activity;
    final WeShopPersonalCenterView view;
    private LayoutInflater inflater;
            

    public PersonalCenterListAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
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
    public final int getViewTypeCount() {
        // Must match the number of distinct values that getItemViewType returns, here 0 and 1.
        return 2;
    }

    /** Posts (type 3) and the other rows have their own layouts, so a row is recycled only for its kind. */
    @Override
    public final int getItemViewType(int position) {
        return ((PageItem) this.items.get(position)).type == 3 ? 0 : 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = null;
        
        PageItem pageItem = (PageItem) this.items.get(position);
        
        if (pageItem != null) {
            DynamicItemHolder dynamicHolder;
            PostItemHolder postItemHolder;
        
            // Because getItemViewType separates type 3 from all other types, the convertView in
            // each case already has that case's layout or is null.
            switch(pageItem.type) {
                case 3:
                    if (convertView == null) {
                        postItemHolder = new PostItemHolder(this.view);
                        convertView = inflater.inflate(2130903058, null);
                        
                        // Holder fields are looked up only when a row is first inflated; recycled
                        // rows reuse them through the tag.
                        postItemHolder.avatarView = (RoundImageView) convertView.findViewById(2131361890);
                        postItemHolder.titleView = (TextView) convertView.findViewById(2131361984);
                        postItemHolder.nameView = (TextView) convertView.findViewById(2131361826);
                        postItemHolder.timeView = (TextView) convertView.findViewById(2131361825);
                        postItemHolder.commentView = (TextView) convertView.findViewById(2131361829);
                        postItemHolder.dividerView = convertView.findViewById(2131361985);
                        postItemHolder.userLayout = (LinearLayout) convertView.findViewById(2131361869);
                        postItemHolder.imageLayout = (LinearLayout) convertView.findViewById(2131361824);
                        postItemHolder.imageView = (ImageView) convertView.findViewById(2131361868);
                        
                        convertView.setTag(postItemHolder);
                    } else {
                        postItemHolder = (PostItemHolder) convertView.getTag();
                    }
                    
                    // Divider, title and user block are hidden on every bind, so a post row never
                    // shows them, whatever state a recycled view was in.
                    postItemHolder.dividerView.setVisibility(View.GONE);
                    postItemHolder.titleView.setVisibility(View.GONE);
                    postItemHolder.userLayout.setVisibility(View.GONE);
            	
                    // The avatar URL is built for 50 dp and loaded into a 50 by 50 dp target. No
                    // load is issued when the URL is null or empty.
                    if (pageItem.user.avatarUrl != null && !pageItem.user.avatarUrl.equals("")) {
                    	this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, pageItem.user.avatarUrl, AppUtils.dpToPx(activity, 50.0F)),
                                postItemHolder.avatarView, AppUtils.dpToPx(activity, 50.0F), AppUtils.dpToPx(activity, 50.0F), null, 0);
                    }
                    
                    // Name and time are written only when they are non-empty; otherwise this bind
                    // leaves the TextView untouched.
                    if (pageItem.user.name != null && !pageItem.user.name.equals("")) {
                        postItemHolder.nameView.setText(pageItem.user.name);
                    }
                    
                    if (pageItem.time != null && !pageItem.time.equals("")) {
                        postItemHolder.timeView.setText(pageItem.time);
                    }
                    
                    // Only the first post image is shown. It is requested at the image layout's
                    // current width and loaded at that layout's current width and height.
                    if (pageItem.post.imageUrls != null && !pageItem.post.imageUrls.isEmpty()) {
                    	this.activity.imageLoader.loadImage(this.activity,
                                ApiClient.buildImageUrl(this.activity, (String) pageItem.post.imageUrls.get(0), postItemHolder.imageLayout.getWidth()), postItemHolder.imageView,
                                 postItemHolder.imageLayout.getWidth(), postItemHolder.imageLayout.getHeight(), null, 0);
                    }
                    
                    // The post text follows the same rule: it is set only when non-empty.
                    if (pageItem.post.content != null && !pageItem.post.content.equals("")) {
                        postItemHolder.commentView.setText(pageItem.post.content);
                    }
                    
                    // The listener is bound to this pageItem and replaces whatever listener a
                    // recycled row carried.
                    postItemHolder.imageView.setOnClickListener(new PostImageClickListener(this, pageItem));
                    
                    break;
                case 4:
                    if (convertView == null) {
                        dynamicHolder = new DynamicItemHolder(this.view);
                        convertView = inflater.inflate(2130903048, null);
                        
                        dynamicHolder.avatarView = (RoundImageView) convertView.findViewById(2131361890);
                        dynamicHolder.titleView = (TextView) convertView.findViewById(2131361984);
                        dynamicHolder.nameView = (TextView) convertView.findViewById(2131361826);
                        dynamicHolder.timeView = (TextView) convertView.findViewById(2131361825);
                        dynamicHolder.commentView = (TextView) convertView.findViewById(2131361829);
                        dynamicHolder.dividerView = convertView.findViewById(2131361985);
                        dynamicHolder.actionLayout = (LinearLayout) convertView.findViewById(2131361828);
                        // Holder fields are filled only on first inflation, as for posts.
                        convertView.findViewById(2131361824);
                        dynamicHolder.arrowView = (ImageView) convertView.findViewById(2131361827);
                        dynamicHolder.imageListView = (LayoutImageView) convertView.findViewById(2131361830);
                        
                        convertView.setTag(dynamicHolder);
                    } else {
                        dynamicHolder = (DynamicItemHolder) convertView.getTag();
                    }
                    
                    // Divider and title are hidden on every bind, as for posts. This layout has no
                    // user block to hide.
                    dynamicHolder.dividerView.setVisibility(View.GONE);
                    dynamicHolder.titleView.setVisibility(View.GONE);
            	
                    if (pageItem.user.avatarUrl != null && !pageItem.user.avatarUrl.equals("")) {
                    	this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(activity, pageItem.user.avatarUrl, AppUtils.dpToPx(activity, 50.0F)),
                                dynamicHolder.avatarView, AppUtils.dpToPx(this.activity, 50.0F), AppUtils.dpToPx(this.activity, 50.0F), null, 0);
                    }
                    
                    if (pageItem.user.name != null && !pageItem.user.name.equals("")) {
                        dynamicHolder.nameView.setText(pageItem.user.name);
                    }
                    
                    if (pageItem.time != null && !pageItem.time.equals("")) {
                        dynamicHolder.timeView.setText(pageItem.time);
                    }
                    
                    // The text is set without any check, so each bind replaces what a recycled row
                    // showed.
                    dynamicHolder.commentView.setText(pageItem.dynamic.text);
                    
                    // The arrow is set in both branches, so a recycled row never keeps another
                    // item's arrow state.
                    if (pageItem.dynamic.showArrow) {
                    	dynamicHolder.arrowView.setVisibility(View.VISIBLE);
                    } else {
                        dynamicHolder.arrowView.setVisibility(View.GONE);
                    }
                    
                    // A fresh listener tied to this pageItem handles taps on the action area.
                    dynamicHolder.actionLayout.setOnClickListener(new DynamicActionClickListener(this, pageItem));
                    
                    // Any non-null list, even an empty one, makes the image strip visible. Only a
                    // null list hides it.
                    if (pageItem.dynamic.imageUrls != null) {
                    	dynamicHolder.imageListView.setVisibility(View.VISIBLE);
                        List list = new ArrayList();
                        
                        // Each URL is wrapped in a PictureItem because setImageResource takes
                        // those items.
                        for (int i = 0; i < pageItem.dynamic.imageUrls.size(); i++) {
                            PictureItem imageItem = new PictureItem();
                            imageItem.url = (String) pageItem.dynamic.imageUrls.get(i);
                            list.add(imageItem);
                        }
                        
                        dynamicHolder.imageListView.setImageResource(this.activity, list);
                    } else {
                        dynamicHolder.imageListView.setVisibility(View.GONE);
                    }
                    
                    break;
                default:
                    break;
            }
            
            rowView = convertView;
            
        }
        
        return rowView;
    }

}
