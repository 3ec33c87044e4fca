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

/**
 * Shows products two per row. Every element of items must be a ShopHomePair: first fills the left
 * cell and second fills the right cell.
 */
public final class ShopHomeAdapter extends BaseAdapter {
    private WeShopShopHomeView homeView;
    private ArrayList items;
    private LayoutInflater inflater;
    BaseActivity activity;

    public ShopHomeAdapter(WeShopShopHomeView homeView, BaseActivity activity,
            ArrayList items) {
        this.items = new ArrayList();
        this.homeView = homeView;

        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(this.activity);
    }

    /**
     * This only swaps the list reference. The caller must call notifyDataSetChanged afterwards for
     * the list to redraw.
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
        // Rows have no stable ids, so the position serves as the id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final View convertViewInner;
        View view;
        ShopHomeViewHolder shopHomeViewHolder;
        // Both cells are read before any binding. An element that is not a ShopHomePair throws
        // ClassCastException here.
        final ItemInfo leftItemInfo = ((ShopHomePair) items.get(position)).first;
        final ItemInfo rightItemInfo = ((ShopHomePair) items.get(position)).second;
        // Only a fresh row is inflated and has its child views looked up. A recycled row carries
        // its holder in its tag.
        if (convertView == null) {
            shopHomeViewHolder = new ShopHomeViewHolder(homeView);
            convertViewInner = inflater.inflate(R.layout.shop_home_item, null);
            shopHomeViewHolder.leftContainer = ((LinearLayout) convertViewInner.findViewById(R.id.shop_left_container));
            shopHomeViewHolder.leftImage = ((ImageView) convertViewInner.findViewById(R.id.shop_left_image));
            shopHomeViewHolder.leftTitle = ((TextView) convertViewInner.findViewById(R.id.shop_left_title));
            shopHomeViewHolder.leftPrice = ((TextView) convertViewInner.findViewById(R.id.shop_left_price));
            shopHomeViewHolder.leftPanel = (RelativeLayout) convertViewInner.findViewById(R.id.shop_left_panel);
            shopHomeViewHolder.rightPanel = (RelativeLayout) convertViewInner.findViewById(R.id.shop_right_panel);
            shopHomeViewHolder.rightContainer = ((LinearLayout) convertViewInner.findViewById(R.id.shop_right_container));
            shopHomeViewHolder.rightImage = ((ImageView) convertViewInner.findViewById(R.id.shop_right_image));
            shopHomeViewHolder.rightTitle = ((TextView) convertViewInner.findViewById(R.id.shop_right_title));
            shopHomeViewHolder.rightPrice = ((TextView) convertViewInner.findViewById(R.id.shop_right_price));
            convertViewInner.setTag(shopHomeViewHolder);
        } else {
            convertViewInner = convertView;
            shopHomeViewHolder = (ShopHomeViewHolder) convertView.getTag();
        }
        if (leftItemInfo == null) {
            view = null;
        } else {
            RelativeLayout.LayoutParams leftImageLayoutParams = (RelativeLayout.LayoutParams) shopHomeViewHolder.leftImage.getLayoutParams();
            android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) shopHomeViewHolder.leftPanel.getLayoutParams();
            // Cell height is half the content width after 30dp of margins. For example, at width
            // 720 px and density 2 this is (720 - 60) / 2 = 330 px. Integer division drops an odd
            // pixel.
            leftImageLayoutParams.height = (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 30F)) / 2;
            layoutParams.height = (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 30F)) / 2;
            shopHomeViewHolder.leftPanel.setLayoutParams(layoutParams);
            shopHomeViewHolder.leftImage.setLayoutParams(leftImageLayoutParams);
            // The image is requested at half the width less 15dp, for example (720 - 30) / 2 = 345
            // px on both sides. Only images.get(0) is used, so each item needs at least one image.
            activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, (String) leftItemInfo.images.get(0), (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 15F)) / 2), shopHomeViewHolder.leftImage, (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 15F)) / 2, (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 15F)) / 2, null, 0);
            shopHomeViewHolder.leftTitle.setText(leftItemInfo.title);
            shopHomeViewHolder.leftPrice.setText(leftItemInfo.price.getText());
            shopHomeViewHolder.leftContainer.setOnClickListener(new ShopLeftItemClickListener(this, leftItemInfo));
            view = convertViewInner;
            // With an odd item count second is null. The right cell becomes INVISIBLE (4) rather
            // than GONE, so it still takes its space in the row.
            if (rightItemInfo == null) {
                shopHomeViewHolder.rightContainer.setVisibility(4);
            } else {
                // A recycled row may have its right cell hidden, so it is set VISIBLE (0) again.
                shopHomeViewHolder.rightContainer.setVisibility(0);
                RelativeLayout.LayoutParams rightImageLayoutParams = (RelativeLayout.LayoutParams) shopHomeViewHolder.rightImage.getLayoutParams();
                android.widget.LinearLayout.LayoutParams rightPanelLayoutParams = (android.widget.LinearLayout.LayoutParams) shopHomeViewHolder.rightPanel.getLayoutParams();
                rightImageLayoutParams.height = (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 30F)) / 2;
                rightPanelLayoutParams.height = (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 30F)) / 2;
                shopHomeViewHolder.rightPanel.setLayoutParams(rightPanelLayoutParams);
                shopHomeViewHolder.rightImage.setLayoutParams(rightImageLayoutParams);
                activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, (String) rightItemInfo.images.get(0), (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 15F)) / 2), shopHomeViewHolder.rightImage, (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 15F)) / 2, (WeShopShopHomeView.getContentWidth(homeView) - AppUtils.dpToPx(activity, 15F)) / 2, null, 0);
                shopHomeViewHolder.rightTitle.setText(rightItemInfo.title);
                shopHomeViewHolder.rightPrice.setText(rightItemInfo.price.getText());
                // The listener is replaced on every bind, so a click always targets the item now
                // shown.
                shopHomeViewHolder.rightContainer.setOnClickListener(new ShopRightItemClickListener(this, rightItemInfo));
            }
        }
        return view;
    }
}
