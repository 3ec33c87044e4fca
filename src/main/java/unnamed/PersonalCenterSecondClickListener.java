package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Behaves exactly like the first listener: it launches the item's action, then marks the view
 * busy.
 */
final class PersonalCenterSecondClickListener implements View.OnClickListener {
	private ItemInfo item;
	private TwoItemListAdapter outer;

	PersonalCenterSecondClickListener(final TwoItemListAdapter outer2, final ItemInfo item2) {
		this.outer = outer2;
		this.item = item2;
	}

	@Override
	public final void onClick(final View v) {
		ActionLauncher.open(this.outer.activity, item.action, null);
		WeShopPersonalCenterView.setNeedsUserInfoReload(this.outer.view, true);
	}
}
