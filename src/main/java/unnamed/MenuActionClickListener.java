/*
 * Runs the menu bar's action handler when clicked. The null check makes the click do nothing when
 * the bar has no handler.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.BaseMenuBar;

final class MenuActionClickListener implements View.OnClickListener {
	
	private MenuAdapter adapter;
	
	MenuActionClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view) {
		
        if (BaseMenuBar.getActionHandler(adapter.menuBar) != null) {
        	BaseMenuBar.getActionHandler(adapter.menuBar).onAction();
        }
	}
}
