/*
 * Supplies the cells of a product image gallery on a detail page, one image URL per cell. Each
 * cell is shown at the full screen width, with a height of 739/1000 of that width, and
 * center-cropped. The same width and height are used to build the image URL and as the loader's
 * target size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;

import java.util.List;

public final class ImageGalleryAdapter extends BaseAdapter {
    private WeShopDetailPageView detailView;
    private List imageUrls;
    private LayoutInflater inflater;

    public ImageGalleryAdapter(WeShopDetailPageView detailView, List imageUrls) {
        this.detailView = detailView;
        this.imageUrls = imageUrls;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.detailView));
    }

    public final int getCount() {
        return this.imageUrls.size();
    }

    public final Object getItem(int position) {
        return this.imageUrls.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;

        // The size is set only when a cell is inflated. Recycled cells keep the screen width that
        // was in effect at that time.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.weshop_product_gallery_item, null);

            imageView = (ImageView)convertView.findViewById(R.id.photo_image);
            imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.detailView).screenWidth;
            // Integer math, multiplying first: a 1080-pixel screen gives 1080 * 739 = 798120, then
            // / 1000 = 798.
            imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The tag holds the ImageView itself, not a holder, since it is the only child the
            // cell binds.
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView)convertView.getTag();
        }

        // Every bind starts a load, for new and recycled cells alike, so a reused cell gets its
        // new position's URL; each list entry must be a String.
        WeShopDetailPageView.getActivity(this.detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.detailView),
            ApiClient.buildImageUrl(WeShopDetailPageView.getActivity(this.detailView), (String)imageUrls.get(position), WeShopDetailPageView.getActivity(this.detailView).screenWidth, WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000),
            imageView,
            WeShopDetailPageView.getActivity(this.detailView).defaultImage,
            WeShopDetailPageView.getActivity(this.detailView).screenWidth,
            WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000,
            null,
            0);

        return convertView;
    }
}
