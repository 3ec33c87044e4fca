/*
 * Opens the dialer prefilled with the current merchant's phone number when the tapped view is
 * clicked. ACTION_DIAL shows the number without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3198490.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
    private MapCardLoader owner;

    DialClickListener(final MapCardLoader loader) {
        super();
        this.owner = loader;
    }

    @Override
    public final void onClick(View v) {
        // The phone is read from the merchant at click time.
        Uri uri = Uri.parse("tel:"
                + MapCardActivity.getMerchant(this.owner.activity).phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        this.owner.activity.startActivity(intent);
    }
}
