/*
 * Inflates the merchant card layout and registers its logo, title, address, opening time, phone
 * and action area views on the activity through static setters, then starts loading.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.MapCardActivity;
import cn.ralrotra.client3198490.R;

public final class MapCardHeaderView extends LinearLayout {
    public MapCardHeaderView(MapCardActivity activity, Context context) {
        super(context);

        this.inflate(context, R.layout.mapcard_merchant, this);
        MapCardActivity.setLogoView(activity, (ImageView) findViewById(R.id.mc_logo));
        MapCardActivity.setTitleView(activity, (TextView) findViewById(R.id.mc_title));
        MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.mc_address));
        MapCardActivity.setInTimeView(activity, (TextView) findViewById(R.id.mc_intime));
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.mc_phone));
        MapCardActivity.setActionArea(activity, (RelativeLayout) findViewById(R.id.mc_actionarea));

        // Loading starts only after every view is registered, since MapCardLoader fills these same
        // views through the matching getters.
        MapCardActivity.startLoading(activity);
    }
}
