/*
 * Handles a back click: while the content view's history holds more than one entry it steps back,
 * otherwise it finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {
	public BackClickListener(ContentShowView contentShowView) {
		contentView=contentShowView;
	}

	private ContentShowView contentView;

	@Override
	public void onClick(View v) {
		if (contentView.historyback.size() > 1) {
			contentView.back();
		} else {
			contentView.context.finish();
		}
	}

}
