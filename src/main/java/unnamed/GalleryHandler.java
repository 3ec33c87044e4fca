/*
 * A Handler whose handleMessage only defers to the base Handler implementation.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3198490.view.CListGalleryView;

public final class GalleryHandler extends Handler {
	public GalleryHandler(CListGalleryView galleryView) {
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
