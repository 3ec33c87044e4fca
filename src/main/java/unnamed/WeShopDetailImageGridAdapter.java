/*
 * Feeds the detail page's picture grid with one square thumbnail per PicInfo. Each is sized to an
 * eighth of the screen width and loaded through the activity's image loader. Tapping a thumbnail
 * opens the poster's home page through WeShopDetailImageClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class WeShopDetailImageGridAdapter extends BaseAdapter {
    final WeShopDetailPageView pageView;
    /**
     * This list is untyped; getView casts each element to PicInfo.
     */
    private ArrayList items;

    public WeShopDetailImageGridAdapter(WeShopDetailPageView pageView, ArrayList items) {
        this.pageView = pageView;
        this.items = items;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // The position doubles as the id, so ids only hold while the list is unchanged.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        PicInfo item = (PicInfo) getItem(position);
        // A new ImageView is built on each call and convertView is not reused. A null item returns
        // the convertView that was passed in, which may be null.
        if (item != null) {
            convertView = new ImageView(WeShopDetailPageView.getActivity(pageView));
            // A screen width of 1080 gives 135-pixel squares.
            convertView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(pageView).screenWidth / 8, WeShopDetailPageView.getActivity(pageView).screenWidth / 8));
            WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(pageView), item.url, (ImageView) convertView, WeShopDetailPageView.getActivity(pageView).screenWidth / 8, WeShopDetailPageView.getActivity(pageView).screenWidth / 8, null, 0);
            convertView.setOnClickListener(new WeShopDetailImageClickListener(this, item));
        }

        return convertView;
    }
}
