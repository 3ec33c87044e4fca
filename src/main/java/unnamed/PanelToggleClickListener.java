/*
 * The choice rests on panel.visible alone, which the show and hide animation listeners change only
 * when an animation ends.
 */
package unnamed;

import android.view.View;

/**
 * Shows the category panel when it is hidden, hides it when it shows.
 */
public final class PanelToggleClickListener implements View.OnClickListener {
	private ShopCategoryPanel panel;

	public PanelToggleClickListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		if (panel.visible) {
			panel.hide();
		} else {
			panel.show();
		}
	}
}
