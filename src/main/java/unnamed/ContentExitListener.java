/*
 * Holds the content view; pressing the button calls finish on that view's context, and the dialog
 * and which arguments play no part.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.ContentShowView;

/**
 * The exit button of the article's load error dialog: the screen closes.
 */
final class ContentExitListener implements DialogInterface.OnClickListener {
	private ContentShowView contentView;

	ContentExitListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		contentView.context.finish();
	}
}
