/*
 * Binds the view's ContentItem list to grid cells in two layouts. Items whose extra type is 1
 * become product cards inflated from a layout, with image, title, style background, price,
 * struck-through original price and colored label. Every other item uses a generic
 * MyGridImageTextItem with image, title and description. Each layout keeps its holder in the view
 * tag, and a recycled view is reused only when its tag is the needed holder kind, so a card is
 * never rebound as a generic cell or the reverse.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.component.MyGridImageTextItem;
import cn.ralrotra.client3198490.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {

    private CListGridImgTxtView view;
    /**
     * Starts as the list the view owns; CListGridRefresher replaces it and notifies after each
     * page.
     */
    ArrayList items;
    /**
     * Supplies imageLoader, defaultImage, resources and the string settings read during binding.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    ItemListAdapter(CListGridImgTxtView view, BaseActivity activity) {
        this.view = view;
        this.items = CListGridImgTxtView.getItems(view);
        this.activity = activity;
        // Inflater for the product-card layout; generic cells are built in code instead.
        this.inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    /**
     * Points the adapter at the view's current item list and redraws the grid.
     */
    final void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Column width minus AppUtils.dpToPx of 20. For example, a 200 px column where dpToPx
        // returns 40 gives 160.
        int itemWidth = CListGridImgTxtView.getColumnWidth(this.view) - AppUtils.dpToPx(this.activity, 20.0F);
        // A null entry yields null instead of a cell.
        ContentItem item = (ContentItem) this.items.get(position);
        if (item == null) {
            return null;
        }

        // Stays false for items without extra, with extra type 0, or with any type other than 1,
        // sending them to the generic layout below.
        boolean handled;
        if ((item.extra != null) && (item.extra.type != 0)) {
            switch (item.extra.type) {
                case 1:
                    handled = true;
                    ProductCardHolder holder;
                    // A new card is inflated unless the recycled view already carries a
                    // ProductCardHolder. Its image is square at itemWidth, and the tab background
                    // is itemWidth / 4 + 10 high, so 160 gives a 160 by 160 image and a 50 px
                    // background.
                    if ((row == null) || (row.getTag() == null) || (!(row.getTag() instanceof ProductCardHolder))) {

                        ApiClient.log("CListGridImageTxtActivity new holder");
                        holder = new ProductCardHolder(this);
                        convertView = this.inflater.inflate(2130903101, null);
                        holder.image = ((ImageView) convertView.findViewById(2131362041));
                        holder.title = ((TextView) convertView.findViewById(2131362008));
                        holder.tabBackground = ((RelativeLayout) convertView.findViewById(2131362061));
                        holder.label = ((TextView) convertView.findViewById(2131362053));
                        holder.price = ((TextView) convertView.findViewById(2131361905));
                        holder.originalPrice = ((TextView) convertView.findViewById(2131361906));
                        holder.image.getLayoutParams().width = itemWidth;
                        holder.image.getLayoutParams().height = itemWidth;
                        holder.tabBackground.getLayoutParams().width = itemWidth;
                        holder.tabBackground.getLayoutParams().height = (itemWidth / 4 + 10);

                        convertView.setTag(holder);
                    } else {
                        holder = (ProductCardHolder) row.getTag();
                    }
                    // From here row refers to the card, which is what gets returned.
                    row = convertView;

                    // An empty image field hides the image. The URL itself comes
                    // from item.imageUrl.
                    if (!item.extra.goods.imageUrl.equals("")) {
                        holder.image.setVisibility(View.VISIBLE);

                        // The image is requested at itemWidth in both directions, matching the
                        // square set on the holder.
                        activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, itemWidth, itemWidth), holder.image, activity.defaultImage, itemWidth, itemWidth, null, 0);

                    } else {
                        holder.image.setVisibility(View.GONE);
                    }

                    if (!item.extra.goods.title.equals("")) {
                        holder.title.setVisibility(View.VISIBLE);
                        // Titles are parsed as HTML, so markup in them renders styled.
                        holder.title.setText(Html.fromHtml(item.extra.goods.title));
                    } else {
                        holder.title.setVisibility(View.GONE);
                    }

                    if (item.extra.goods.style != 0) {
                        // The drawable is looked up by name, so style 3 gives tab_3. A result of 0
                        // means no such drawable is bundled, so BackgroundImageTask gets the same
                        // name and the target layout instead.
                        int drawableId = AppUtils.getDrawableId(this.activity, "tab_" + item.extra.goods.style);
                        if (drawableId == 0) {
                            (new BackgroundImageTask(this.activity, holder.tabBackground, "tab_" + item.extra.goods.style)).execute();
                        } else {
                            holder.tabBackground.setBackgroundResource(drawableId);
                        }
                    } else {
                        // Style 0 falls back to one fixed drawable.
                        holder.tabBackground.setBackgroundResource(2130837871);
                    }

                    // Only the exact string "0" hides the price. The string resource checked below
                    // picks the format. With "0", the currency resource goes before the raw price;
                    // with "2", a fixed suffix character goes after the formatted price; with any
                    // other value, the currency resource goes before the formatted price.
                    if (!item.extra.goods.price.equals("0")) {
                        holder.price.setVisibility(View.VISIBLE);

                        if (this.activity.getString(2131165733).equals("0")) {
                            holder.price.setText(this.activity.getString(2131165212) + item.extra.goods.price);
                        } else if (this.activity.getString(2131165733).equals("2")) {
                            String priceStr = AppUtils.formatPrice(item.extra.goods.price);
                            holder.price.setText(priceStr + "\u5186");
                        } else {
                            String priceStr = AppUtils.formatPrice(item.extra.goods.price);
                            holder.price.setText(this.activity.getString(2131165212) + priceStr);
                        }
                    } else {
                        holder.price.setVisibility(View.GONE);
                    }

                    // The original price shows only when it is neither "0" nor empty, as the raw
                    // value with no formatting.
                    if ((!item.extra.goods.originPrice.equals("0")) && (!item.extra.goods.originPrice.equals(""))) {
                        holder.originalPrice.setVisibility(View.VISIBLE);
                        holder.originalPrice.setText(this.activity.getString(2131165212) + item.extra.goods.originPrice);
                        // Strike-through for the original price
                        holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        holder.originalPrice.setVisibility(View.GONE);
                    }

                    // labelColor lives on the holder, so a style-0 item resets it to the 0 that a
                    // new holder starts with.
                    if (item.extra.goods.style != 0) {
                        // Styles 1 to 4 map to set ARGB colors; any other nonzero style reuses the
                        // style-3 color.
                        switch (item.extra.goods.style) {
                            case 1:
                                holder.labelColor = -7500403;
                                break;
                            case 2:
                                holder.labelColor = -11499221;
                                break;
                            case 3:
                                holder.labelColor = -48636;
                                break;
                            case 4:
                                holder.labelColor = -15424599;
                                break;
                            default:
                                holder.labelColor = -48636;
                        }

                    } else {
                        holder.labelColor = 0;
                    }

                    if (!item.extra.goods.label.equals("")) {
                        holder.label.setVisibility(View.VISIBLE);
                        // The label background uses labelColor from the switch above, so that
                        // switch must run first.
                        holder.label.setBackgroundColor(holder.labelColor);
                        holder.label.setText(item.extra.goods.label);
                    } else {
                        holder.label.setVisibility(View.GONE);
                    }

                    // Touch and click listeners are replaced on each bind so a recycled card acts
                    // on the item now shown.
                    convertView.setOnTouchListener(new ItemTouchListener(this));
                    convertView.setBackgroundColor(this.activity.getResources().getColor(2131230813));
                    convertView.setOnClickListener(new ProductCardClickListener(this, item));
                    break;
                default:
                    handled = false;
            }
        } else {
            handled = false;
        }

        if (!handled) {

            GridViewHolder viewHolder;
            // A generic cell is built unless the recycled view carries a GridViewHolder, so a card
            // view is never reused here.
            if ((row == null) || (row.getTag() == null) || !(row.getTag() instanceof GridViewHolder)) {
                viewHolder = new GridViewHolder(this);
                // The generic cell receives itemWidth, which is the column width less the padding.
                row = new MyGridImageTextItem(this.activity, itemWidth, true);
                viewHolder.image = ((MyGridImageTextItem) row).image;
                viewHolder.title = ((MyGridImageTextItem) row).title;
                viewHolder.description = ((MyGridImageTextItem) row).description;
                row.setTag(viewHolder);
            } else {
                viewHolder = (GridViewHolder) row.getTag();
            }
            // Full column width, wrapped height.
            row.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), AbsListView.LayoutParams.WRAP_CONTENT));
            row.setClickable(true);
            viewHolder.image.setAdjustViewBounds(false);
            viewHolder.image.setScaleType(ImageView.ScaleType.CENTER);
            viewHolder.title.setText(Html.fromHtml(item.title));
            viewHolder.description.setText(Html.fromHtml(item.description));
            // The image is requested at 90% of itemWidth, truncated, so 160 gives 144, with the
            // height argument left at 0.
            this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.imageUrl, (int) (itemWidth * 0.9)), viewHolder.image, this.activity.defaultImage, (int) (itemWidth * 0.9), 0, null, 0);
            // Only the image, not the whole row, gets the click listener for the current item.
            viewHolder.image.setOnClickListener(new ImgTxtItemClickListener(this, item));
        }
        return row;

    }

}
