/*
 * Lists albums as rows, each showing a cover image and a title with a photo count. Rows are reused
 * through an AlbumViewHolder stored as the view tag. Each row gets an AlbumClickListener carrying
 * its position, which opens that album.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumAdapter extends BaseAdapter {
	final WeShopAlbumCoverView coverView;
    public List albums;
    public BaseActivity activity;

    public AlbumAdapter(WeShopAlbumCoverView coverView, List albums, BaseActivity activity) {
    	super();
    	this.coverView = coverView;
        this.albums = albums;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.albums.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.albums.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }
    
    @Override
    public final View getView(int position, View row, ViewGroup parent) {
        AlbumViewHolder holder = null;
        final AlbumInfo album = (AlbumInfo) this.albums.get(position);
        // A row without a tag was never set up here, so it is inflated anew instead of being cast.
        if (row == null || row.getTag() == null) {
            holder = new AlbumViewHolder(coverView);
            row = LayoutInflater.from(this.activity).inflate(R.layout.weshop_album_item,null);
            holder.cover = (ImageView) row.findViewById(R.id.albumcover);
            holder.title = (TextView) row.findViewById(R.id.albumtitle);
            row.setTag(holder);
        } else {
            holder = (AlbumViewHolder) row.getTag();
        }
        //设定封面
        if(album.photos.size()>1 && album.photos.get(1)!=null){
        	// Only an album whose photos list has a non-null second entry loads a remote cover;
        	// anything else falls back to the bundled placeholder.
        	String coverUrl = album.photos.get(1)+"";
        	this.activity.imageLoader.loadImage(this.activity, coverUrl, holder.cover, null, 0, 0, null, 5);
        }else{
        	holder.cover.setImageResource(R.drawable.weshop_default_album_albumpic);
        }
        
        // The count leaves out the first photos entry, so an album with 3 entries in photos shows
        // name(2).
        holder.title.setText(album.name + "(" + (album.photos.size() - 1) + ")");
        // A new listener is set on every bind, so a reused row opens the album at its current
        // position, not the one it was created for.
        row.setOnClickListener(new AlbumClickListener(this, position));
        return row;
    }

}
