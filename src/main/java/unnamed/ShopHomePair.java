/*
 * Holds the two items shown side by side in one shop home row; second may be null.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class ShopHomePair {
    public ItemInfo first;
    public ItemInfo second;

    public ShopHomePair(WeShopShopHomeView view) {
    }
}
