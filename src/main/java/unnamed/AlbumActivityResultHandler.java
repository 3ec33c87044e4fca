/*
 * Turns a finished activity's result into a photo import on the album view. Only request 50001
 * with RESULT_OK is acted on. The view's progress dialog is shown, then an ImportPhotoTask holding
 * this handler is posted on the view's UI handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopAlbumView;

public final class AlbumActivityResultHandler implements ActivityResultListener {
	/**
	 * This field is package-visible, so code in this package that holds the handler can reach the
	 * view through it.
	 */
	final WeShopAlbumView albumView;

    public AlbumActivityResultHandler(WeShopAlbumView view) {
        this.albumView = view;
    }    
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Acts only on RESULT_OK for request 50001. The progress dialog is shown before the
    	// posted import runs.
    	if(resultCode==Activity.RESULT_OK && requestCode == 50001){
            //打开进度条
	        WeShopAlbumView.getProgressDialog(this.albumView).show();
    		
    		//将数据加入文件夹
    		WeShopAlbumView.getUiHandler(this.albumView).post(new ImportPhotoTask(this));
    	}
    }

}
