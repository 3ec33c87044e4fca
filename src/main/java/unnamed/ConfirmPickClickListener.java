/*
 * Returns the album view's selected pictures under the "SelectedPics" extra with result code
 * 50000, then finishes the host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.view.WeShopAlbumView;

public final class ConfirmPickClickListener implements View.OnClickListener{
	private WeShopAlbumView albumView;
	
	public ConfirmPickClickListener(WeShopAlbumView view) {
        this.albumView = view;
    }
	
	@Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPics(this.albumView));
        // Cancel uses the same result code, so the caller can tell the two apart only by whether
        // the extra is present.
        WeShopAlbumView.getBaseActivity(this.albumView).setResult(50000, intent);
        WeShopAlbumView.getBaseActivity(this.albumView).finish();
    }
}
