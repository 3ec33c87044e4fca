package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopAlbumCoverView;
import cn.ralrotra.client3198490.view.WeShopAlbumView;

import java.util.ArrayList;

public final class ShowAlbumClickListener implements View.OnClickListener{
	private WeShopAlbumView albumView;
	
	public ShowAlbumClickListener(WeShopAlbumView albumview) {
        this.albumView = albumview;
    }
	
	@Override
    public final void onClick(View paramView) {
        // Returns from one album to the album list. It clears the content area, builds a full-size
        // cover view with this view's selection, adds it and sets the album title in the header.
        WeShopAlbumView.getBaseActivity(this.albumView).contentLayout.removeAllViews();
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        WeShopAlbumCoverView localWeShopAlbumCoverView = new WeShopAlbumCoverView(WeShopAlbumView.getBaseActivity(albumView));
        localWeShopAlbumCoverView.setLayoutParams(localLayoutParams);
        BaseActivity localActivity = WeShopAlbumView.getBaseActivity(this.albumView);
        ArrayList localList = WeShopAlbumView.getSelectedPics(this.albumView);
        localWeShopAlbumCoverView.showAlbums(localActivity, localList);
        WeShopAlbumView.getBaseActivity(this.albumView).contentLayout.addView(localWeShopAlbumCoverView);
        BaseActivity localBaseActivity = WeShopAlbumView.getBaseActivity(this.albumView);
        String str = WeShopAlbumView.getBaseActivity(this.albumView).getString(R.string.weshop_weibo_album);
        localBaseActivity.setHeaderTitle(str, null);
    }

}
