/*
 * Dialog click handler for a load result. It maps the chosen row to one of the result's actions,
 * launched on the stored context with no extra data, or to a reload of the content view run on a
 * new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.ContentShowView;

public final class ContentActionClickListener implements
		DialogInterface.OnClickListener {
	public ContentActionClickListener(ContentShowView contentShowView, LoadResult result,
			Context context, CharSequence[] items) {
		contentView=contentShowView;
		info=result;
		this.context = context;
		this.items = items;
	}

	private ContentShowView contentView;
	private LoadResult info;
	private Context context;
	private CharSequence[] items;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Indexes below actions.size() launch that action; the next index reloads unless retryDisabled
		// is set.
		if (which < info.actions.size()) {
			ActionLauncher.launch(context,
					info.actions.get(which),
					null);
		} else if (which == info.actions.size() && !info.retryDisabled) {
			// With two actions, which 0 or 1 launches an action, 2 reloads off the UI thread, and
			// 3 or more falls through and does nothing.
			new Thread(contentView.loadContent).start();
		}
	}
}
