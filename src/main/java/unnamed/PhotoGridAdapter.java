/*
 * Shows the album view's current album as a grid of square photo cells, each a quarter of the
 * screen width. The first cell is a camera entry that uses CameraClickListener. Every other cell
 * loads its photo by ID, gets a PhotoClickListener, and shows a check mark from the album's
 * selected flags. Each call reads the album from the album view again, so a notify after the album
 * changes refreshes the grid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3198490.view.WeShopAlbumView;

public final class PhotoGridAdapter extends BaseAdapter {
	final WeShopAlbumView albumView;

    public PhotoGridAdapter(WeShopAlbumView view) {
        super();
        this.albumView = view;
    }

    @Override
    public final Object getItem(int position) {
        return WeShopAlbumView.getAlbum(this.albumView).photos.get(position);
    }

    @Override
    public final int getCount() {
        return WeShopAlbumView.getAlbum(this.albumView).photos.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        // Entries in photos must be Integers, or the cast throws.
        int photoId = (Integer)WeShopAlbumView.getAlbum(this.albumView).photos.get(position);
        View row = convertView;
        if(row == null || row.getTag() == null) {
            holder = new PhotoViewHolder(this);
            row = LayoutInflater.from(WeShopAlbumView.getBaseActivity(this.albumView)).inflate(2130903166, null);
            holder.photo = (ImageView)row.findViewById(2131362251);
            // The size is set only when the row is inflated; reused rows keep it.
            holder.photo.getLayoutParams().width = WeShopAlbumView.getBaseActivity(this.albumView).screenWidth / 4;
            holder.photo.getLayoutParams().height = WeShopAlbumView.getBaseActivity(this.albumView).screenWidth / 4;
            holder.check = (ImageView)row.findViewById(2131362252);
            row.setTag(holder);
        } else {
            holder = (PhotoViewHolder)row.getTag();
        }

        if(position != 0) {
            holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The photo ID, as a string, is given to the image loader as its source.
            WeShopAlbumView.getBaseActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getBaseActivity(this.albumView), "" + photoId, holder.photo, null, 0, 0, null, 5);
            holder.photo.setOnClickListener(new PhotoClickListener(this, holder, position, photoId));
            // For a non-zero ID, the check mark is reset from the selected flag at this position,
            // so a reused cell does not keep another photo's mark.
            if(photoId != 0) {
                boolean selected = (Boolean)WeShopAlbumView.getAlbum(this.albumView).selected.get(position);
                if(selected) {
                    holder.check.setVisibility(View.VISIBLE);
                } else {
                    holder.check.setVisibility(View.GONE);
                }
            }
        } else {
            // 第一格为拍照入口
            holder.photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.photo.setImageResource(2130837734);
            holder.photo.setOnClickListener(new CameraClickListener(this));
            // A recycled cell may still show a photo's check mark.
            holder.check.setVisibility(View.GONE);
        }

        return row;
    }
}
