package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Launches the item's action from the adapter's activity, then marks the personal center view to
 * load its user again on return.
 */
final class PersonalCenterFirstClickListener implements View.OnClickListener {
	private ItemInfo item;
	private TwoItemListAdapter adapter;
	
	PersonalCenterFirstClickListener(final TwoItemListAdapter adapter, final ItemInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(final View v) {
		ActionLauncher.open(this.adapter.activity, item.action, null);
		WeShopPersonalCenterView.setNeedsUserInfoReload(this.adapter.view, true);
	}
}
