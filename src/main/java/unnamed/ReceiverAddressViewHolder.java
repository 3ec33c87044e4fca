/*
 * Holds the five text views of one address row. ReceiverAddressAdapter looks them up once and
 * stores the holder as the row's tag for reuse.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressViewHolder {
    TextView title;
    TextView subtitle;
    TextView detail;
    TextView phone;
    TextView defaultBadge;

    ReceiverAddressViewHolder(WeShopReceiverAddressMgtView view) {
    }
}
