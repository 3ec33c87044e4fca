/*
 * Goes back from an album's photo grid to the list of albums. The activity's content area is
 * cleared and filled with a new WeShopAlbumCoverView, which is given the current picks, and the
 * header title is set to the album string.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopAlbumCoverView;
import cn.ralrotra.client3198490.view.WeShopAlbumView;

public final class ShowAlbumClickListener implements View.OnClickListener{
	private WeShopAlbumView albumView;
	
	public ShowAlbumClickListener(WeShopAlbumView view) {
        this.albumView = view;
    }
	
	@Override
    public final void onClick(View v) {
        // Removing the old views first leaves the cover view as the only view in the content area.
        WeShopAlbumView.getBaseActivity(this.albumView).contentLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        WeShopAlbumCoverView coverView = new WeShopAlbumCoverView(WeShopAlbumView.getBaseActivity(albumView));
        coverView.setLayoutParams(params);
        // The picks are passed on so that choices made in the grid carry over to the album list.
        coverView.showAlbums(WeShopAlbumView.getBaseActivity(this.albumView), WeShopAlbumView.getSelectedPics(this.albumView));
        WeShopAlbumView.getBaseActivity(this.albumView).contentLayout.addView(coverView);
        WeShopAlbumView.getBaseActivity(this.albumView).setHeaderTitle(WeShopAlbumView.getBaseActivity(this.albumView).getString(R.string.weshop_weibo_album), null);
    }

}
