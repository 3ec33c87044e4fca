/*
 * Calls MyApplication.instance.exitAll directly, with no confirmation dialog, unlike the logout
 * entry.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.MyApplication;

/**
 * The options' exit entry: every screen of the app closes.
 */
final class OptionExitClickListener implements View.OnClickListener {
	final OptionListAdapter holder;

	OptionExitClickListener(OptionListAdapter adapter) {
		this.holder = adapter;
	}

	@Override
	public final void onClick(View view) {
		MyApplication.instance.exitAll();
	}
}
