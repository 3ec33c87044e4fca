/*
 * Pairs two ItemInfo entries for one row; second may be null.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

public final class TwoItemRow {

	public ItemInfo first;
	public ItemInfo second;

	public TwoItemRow(WeShopPersonalCenterView view) {
	}
}
