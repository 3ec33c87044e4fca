package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Behaves exactly like the first listener: it launches the item's action, then marks the view to
 * load its user again on return.
 */
final class PersonalCenterSecondClickListener implements View.OnClickListener {
	private ItemInfo item;
	private TwoItemListAdapter adapter;

	PersonalCenterSecondClickListener(final TwoItemListAdapter adapter, final ItemInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(final View v) {
		ActionLauncher.open(this.adapter.activity, item.action, null);
		WeShopPersonalCenterView.setNeedsUserInfoReload(this.adapter.view, true);
	}
}
