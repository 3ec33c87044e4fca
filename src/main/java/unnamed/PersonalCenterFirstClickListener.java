package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Launches the item's action from the adapter's activity, then marks the personal center view
 * busy.
 */
final class PersonalCenterFirstClickListener implements View.OnClickListener {
	private ShopGoods item;
	private PersonalCenterAdapter outer;
	
	PersonalCenterFirstClickListener(final PersonalCenterAdapter outer2, final ShopGoods item2) {
		this.outer = outer2;
		this.item = item2;
	}

	@Override
	public final void onClick(final View v) {
		ActionLauncher.launch(this.outer.activity, item.action, null);
		WeShopPersonalCenterView.setBusy(this.outer.view, true);
	}
}
