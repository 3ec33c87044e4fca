package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Launches the item's action from the adapter's activity, then marks the personal center view
 * busy.
 */
final class PersonalCenterFirstClickListener implements View.OnClickListener {
	private ItemInfo item;
	private TwoItemListAdapter outer;
	
	PersonalCenterFirstClickListener(final TwoItemListAdapter outer2, final ItemInfo item2) {
		this.outer = outer2;
		this.item = item2;
	}

	@Override
	public final void onClick(final View v) {
		ActionLauncher.open(this.outer.activity, item.action, null);
		WeShopPersonalCenterView.setNeedsUserInfoReload(this.outer.view, true);
	}
}
