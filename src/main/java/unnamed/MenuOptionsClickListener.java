/*
 * Closes the menu first, then starts OptionListActivity by class name from the adapter's activity,
 * with isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * The menu's options entry (type 101): the menu closes and the options list opens.
 */
final class MenuOptionsClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuOptionsClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.menuBar.toggle();
		Intent intent = new Intent();
		// The activity is named by a string, so a renamed or moved class is not caught at compile
		// time.
		intent.setClassName(this.adapter.activity, "cn.ralrotra.client3198490.OptionListActivity");
		intent.putExtra("isExtends", true);
		this.adapter.activity.startActivity(intent);
	}
}
