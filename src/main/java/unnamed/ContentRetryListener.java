package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.ContentShowView;

/**
 * The retry button of the article's load error dialog: the same page is loaded again.
 */
final class ContentRetryListener implements DialogInterface.OnClickListener {
	private ContentShowView contentView;

	ContentRetryListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		contentView.progressDialog.show();
		new Thread(contentView.loadContent).start();
	}
}
