/*
 * Runs ListReloadRunnable directly inside the click, on the thread that delivers the click,
 * instead of posting it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.MListView;

/**
 * A tap on the empty list's reload text: the list is loaded again from page 1.
 */
public final class MListReloadClickListener implements View.OnClickListener {
	private MListView listView;

	public MListReloadClickListener(MListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		new ListReloadRunnable(listView).run();
	}
}
