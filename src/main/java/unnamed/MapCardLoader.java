/*
 * Fills the merchant card from the activity's merchant. It requests the logo at the activity's
 * image width and height, passing defaultImage along. It sets the name, address, opening time and
 * phone texts, makes the action area open the dialer, and uses the name as header title.
 */
package unnamed;

import cn.ralrotra.client3198490.MapCardActivity;

public final class MapCardLoader implements Runnable {
    final MapCardActivity activity;

    public MapCardLoader(MapCardActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void run() {
        // The same width and height are used in the image URL and in the load call, so the
        // requested size and the display size are the same values.
        this.activity.imageLoader.loadImage(
                this.activity,
                ApiClient.buildImageUrl(this.activity,
                        MapCardActivity.getMerchant(this.activity).logoUrl,
                        MapCardActivity.getImageWidth(this.activity),
                        MapCardActivity.getImageHeight(this.activity)),
                MapCardActivity.getLogoView(this.activity), this.activity.defaultImage,
                MapCardActivity.getImageWidth(this.activity),
                MapCardActivity.getImageHeight(this.activity), null, 0);
        MapCardActivity.getTitleView(this.activity).setText(
                MapCardActivity.getMerchant(this.activity).name);
        MapCardActivity.getAddressView(this.activity).setText(
                MapCardActivity.getMerchant(this.activity).address);
        MapCardActivity.getInTimeView(this.activity).setText(
                MapCardActivity.getMerchant(this.activity).openTime);
        MapCardActivity.getPhoneView(this.activity).setText(
                MapCardActivity.getMerchant(this.activity).phone);
        // DialClickListener reads the phone from the merchant again when clicked, not from the
        // text set here.
        MapCardActivity.getActionArea(this.activity).setOnClickListener(
                new DialClickListener(this));
        this.activity.setHeaderTitle(MapCardActivity.getMerchant(this.activity).name, null);
    }
}
