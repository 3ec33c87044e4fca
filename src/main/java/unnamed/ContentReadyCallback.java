package unnamed;

import cn.ralrotra.client3198490.view.ContentShowView;

/**
 * Shows the latest page once content is ready.
 */
public final class ContentReadyCallback implements Reloadable {
	private ContentShowView contentView;
	public ContentReadyCallback(ContentShowView contentShowView) {
		contentView=contentShowView;
	}

	@Override
	public void load() {
		contentView.context.showContent(contentView.page);
	}

}
