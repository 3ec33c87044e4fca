package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3198490.view.WeShopAlbumCoverView;
import cn.ralrotra.client3198490.view.WeShopAlbumView;

final class AlbumClickListener implements View.OnClickListener{
	private AlbumAdapter adapter;
	private int position;
	
	AlbumClickListener(AlbumAdapter adpt, int pos){
		adapter = adpt;
		position = pos;
	}
	
	@Override
	public final void onClick(View view) {
        // Swaps the content area for the album's photo grid and passes the cover view's selection
        // so picks carry over.
        adapter.activity.contentLayout.removeAllViews();
        LinearLayout.LayoutParams fp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        WeShopAlbumView v = new WeShopAlbumView(adapter.activity);
        v.setLayoutParams(fp1);
        AlbumInfo album = (AlbumInfo) adapter.albums.get(position);
        v.showAlbum(adapter.activity, album, WeShopAlbumCoverView.getSelectedPics(adapter.coverView));
        adapter.activity.contentLayout.addView(v);
    }
}
