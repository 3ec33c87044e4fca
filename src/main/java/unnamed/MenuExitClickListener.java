/*
 * Toggles the adapter's menu bar before calling MyApplication.instance.exitAll, so the menu is
 * closed as the screens go.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.MyApplication;

/**
 * The menu's exit entry (type 105): every screen of the app closes.
 */
final class MenuExitClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuExitClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.menuBar.toggle();
		MyApplication.instance.exitAll();
	}
}
