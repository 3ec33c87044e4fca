/*
 * Closes the album view's host activity with result code 50000 and an intent that carries no
 * extras, so the caller gets no picks back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.view.WeShopAlbumView;

public final class CancelPickClickListener implements View.OnClickListener{
	private WeShopAlbumView albumView;
	
	public CancelPickClickListener(WeShopAlbumView view){
		this.albumView = view;
	}
	  
	@Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        WeShopAlbumView.getBaseActivity(this.albumView).setResult(50000, intent);
        WeShopAlbumView.getBaseActivity(this.albumView).finish();
    }
}
