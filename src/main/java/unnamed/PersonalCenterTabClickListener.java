/*
 * One listener per tab, each holding its fixed tab number; a click passes that number to selectTab
 * on the view, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * A tab of a user's home page (1 to 4) shows its list.
 */
public final class PersonalCenterTabClickListener implements View.OnClickListener {
	private WeShopPersonalCenterView view;
	private int tab;

	public PersonalCenterTabClickListener(WeShopPersonalCenterView view, int tab) {
		this.view = view;
		this.tab = tab;
	}

	@Override
	public final void onClick(View v) {
		this.view.selectTab(this.tab);
	}
}
