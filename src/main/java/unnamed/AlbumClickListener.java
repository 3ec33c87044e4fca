/*
 * Handles a tap on an album row by replacing the activity's content area with a WeShopAlbumView
 * for that album.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3198490.view.WeShopAlbumCoverView;
import cn.ralrotra.client3198490.view.WeShopAlbumView;

final class AlbumClickListener implements View.OnClickListener{
	private AlbumAdapter adapter;
	private int position;
	
	AlbumClickListener(AlbumAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
        // Swaps the content area for the album's photo grid and passes the cover view's selection
        // so picks carry over.
        adapter.activity.contentLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        WeShopAlbumView albumView = new WeShopAlbumView(adapter.activity);
        albumView.setLayoutParams(params);
        // The album is read from the adapter's list when the tap happens, using the position
        // captured when the row was bound.
        AlbumInfo album = (AlbumInfo) adapter.albums.get(position);
        albumView.showAlbum(adapter.activity, album, WeShopAlbumCoverView.getSelectedPics(adapter.coverView));
        adapter.activity.contentLayout.addView(albumView);
    }
}
