/*
 * Feeds the view's image list to the grid as fixed-size image cells. Each cell loads a URL built
 * for the column width, and a tap on it starts a reload through ImageClickListener. The images
 * field starts as the view's own list; CListGridRefresher reassigns it and calls
 * notifyDataSetChanged when pages are appended.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.component.MyGridImageView;
import cn.ralrotra.client3198490.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {

    final CListGridImgTxtView view;
    /**
     * Read by getCount and getView; reassigned from outside when pages are appended or
     * placeholders trimmed.
     */
    ArrayList images;
    private BaseActivity activity;

    ImageGridAdapter(CListGridImgTxtView view, BaseActivity activity) {
        this.view = view;
        this.images = CListGridImgTxtView.getImages(view);
        this.activity = activity;
    }

    public final int getCount() {
        return this.images.size();
    }

    public final Object getItem(int position) {
        return this.images.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        MyGridImageView imageView = null;
        if (convertView == null) {
            // With no view to recycle and a null entry, null is returned as the cell.
            if (this.images.get(position) == null) {
                return imageView;
            }
            imageView = new MyGridImageView(this.activity, true);
            // Cells are one column wide and 30 px taller than wide, for example 200 by 230 for a
            // 200 px column.
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), CListGridImgTxtView
                    .getColumnWidth(this.view) + 30));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else
            imageView = (MyGridImageView) convertView;
        ImageItem image = (ImageItem) this.images.get(position);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, image.imageUrl, CListGridImgTxtView.getColumnWidth(this.view)), imageView, this.activity.defaultImage, CListGridImgTxtView
                .getColumnWidth(this.view), 0, null, 0);
        imageView.setClickable(true);
        // A recycled cell gets a new listener on each bind, so a tap acts on the image now bound,
        // not the one the cell held before.
        imageView.setOnClickListener(new ImageClickListener(this, image));
        return imageView;
    }
}
