/*
 * Shows shop items two to a row. Each list element is a ShopHomePair whose first and second
 * ItemInfo fill the left and right cells. Cell heights come from the content width reported by
 * WeShopShopHomeView. Images are fetched through the activity's image loader at a size derived
 * from the same width. Tapping a cell runs ShopLeftItemClickListener or ShopRightItemClickListener
 * with that cell's item.
 */
package unnamed;

import cn.ralrotra.client3198490.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {
    private WeShopShopHomeView homeView;
    /**
     * Raw list of ShopHomePair; getView casts each element and reads both of its items.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    BaseActivity activity;

    public ShopHomeAdapter(WeShopShopHomeView homeView, BaseActivity activity,
            ArrayList items) {
        this.homeView = homeView;

        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Replaces only the list reference. getCount reads the new size at once, but no change
     * notification is sent here.
     */
    public final void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final View rowView;
        View view;
        ShopHomeViewHolder holder;
        // Both cells are read before binding; a null second marks a row that has only a left item.
        final ItemInfo leftItem = ((ShopHomePair) items.get(position)).first;
        final ItemInfo rightItem = ((ShopHomePair) items.get(position)).second;
        // A recycled row is expected to carry the ShopHomeViewHolder tag set here when it was
        // inflated.
        if (convertView == null) {
            holder = new ShopHomeViewHolder(homeView);
            rowView = inflater.inflate(R.layout.shop_home_item, null);
            holder.leftContainer = ((LinearLayout) rowView.findViewById(R.id.shop_left_container));
            holder.leftImage = ((ImageView) rowView.findViewById(R.id.shop_left_image));
            holder.leftTitle = ((TextView) rowView.findViewById(R.id.shop_left_title));
            holder.leftPrice = ((TextView) rowView.findViewById(R.id.shop_left_price));
            holder.leftPanel = (RelativeLayout) rowView.findViewById(R.id.shop_left_panel);
            holder.rightPanel = (RelativeLayout) rowView.findViewById(R.id.shop_right_panel);
            holder.rightContainer = ((LinearLayout) rowView.findViewById(R.id.shop_right_container));
            holder.rightImage = ((ImageView) rowView.findViewById(R.id.shop_right_image));
            holder.rightTitle = ((TextView) rowView.findViewById(R.id.shop_right_title));
            holder.rightPrice = ((TextView) rowView.findViewById(R.id.shop_right_price));
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ShopHomeViewHolder) convertView.getTag();
        }
        // A pair without a left item yields null instead of a row.
        if (leftItem == null) {
            view = null;
        } else {
            RelativeLayout.LayoutParams leftImageLayoutParams = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
            LinearLayout.LayoutParams leftPanelLayoutParams = (LinearLayout.LayoutParams) holder.leftPanel.getLayoutParams();
            // The image and the panel get the same height: half of the content width less 30 dp.
            // If the content width is 1080 px and dpToPx(activity, 30F) returns 90, this is (1080
            // - 90) / 2 = 495 px.
            leftImageLayoutParams.height = (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 30F)) / 2;
            leftPanelLayoutParams.height = (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 30F)) / 2;
            // The changed params are set back on the views so the new heights apply.
            holder.leftPanel.setLayoutParams(leftPanelLayoutParams);
            holder.leftImage.setLayoutParams(leftImageLayoutParams);
            // Only the item's first image is loaded, so its image list must not be empty. The URL
            // size and both target dimensions are (content width - 15 dp) / 2. For example, with
            // 15 dp as 45 px this is (1080 - 45) / 2 = 517 px after integer division.
            activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, (String) leftItem.images.get(0), (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 15F)) / 2), holder.leftImage, (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 15F)) / 2, (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 15F)) / 2, null, 0);
            holder.leftTitle.setText(leftItem.title);
            holder.leftPrice.setText(leftItem.price.getText());
            // A new listener on each bind ties the tap to this pair's left item rather than one
            // from an earlier use of the recycled row.
            holder.leftContainer.setOnClickListener(new ShopLeftItemClickListener(this, leftItem));
            view = rowView;
            // With an odd item count second is null. The right cell becomes INVISIBLE rather than
            // GONE, so it still takes its space in the row.
            if (rightItem == null) {
                // The left cell is still bound above, so a lone item fills only the left half.
                holder.rightContainer.setVisibility(View.INVISIBLE);
            } else {
                // A recycled row may have its right cell hidden, so it is set VISIBLE again.
                holder.rightContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams rightImageLayoutParams = (RelativeLayout.LayoutParams) holder.rightImage.getLayoutParams();
                LinearLayout.LayoutParams rightPanelLayoutParams = (LinearLayout.LayoutParams) holder.rightPanel.getLayoutParams();
                // The right cell uses the same height formula as the left, so the two cells of a
                // row match.
                rightImageLayoutParams.height = (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 30F)) / 2;
                rightPanelLayoutParams.height = (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 30F)) / 2;
                holder.rightPanel.setLayoutParams(rightPanelLayoutParams);
                holder.rightImage.setLayoutParams(rightImageLayoutParams);
                activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, (String) rightItem.images.get(0), (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 15F)) / 2), holder.rightImage, (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 15F)) / 2, (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 15F)) / 2, null, 0);
                holder.rightTitle.setText(rightItem.title);
                holder.rightPrice.setText(rightItem.price.getText());
                holder.rightContainer.setOnClickListener(new ShopRightItemClickListener(this, rightItem));
            }
        }
        // Returns the bound row, or null from the no-left-item case.
        return view;
    }
}
