/*
 * Caches the views of one shop home row, left and right cells alike. ShopHomeAdapter looks them up
 * once at inflation and then reuses them from the row's tag. The panel fields are the views whose
 * height the adapter sets from the content width.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class ShopHomeViewHolder {
    LinearLayout leftContainer;
    ImageView leftImage;
    TextView leftTitle;
    TextView leftPrice;
    LinearLayout rightContainer;
    ImageView rightImage;
    TextView rightTitle;
    TextView rightPrice;
    RelativeLayout leftPanel, rightPanel;

    ShopHomeViewHolder(WeShopShopHomeView view) {

    }
}
