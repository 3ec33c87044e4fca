/*
 * Reads the merchant from the "mapitem" extra, sizes the logo as a 60 dp square and puts a
 * MapCardHeaderView in place of BaseActivity's content. The other helpers reach the card's views
 * through the static getters and setters. startLoading posts a MapCardLoader to the Handler, so
 * the loader runs on a later turn of the main loop rather than inside its caller.
 */
package cn.ralrotra.client3198490;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AppUtils;
import unnamed.MapCardHeaderView;
import unnamed.MapCardLoader;
import unnamed.MapItem;

/**
 * A merchant's card for a place on the map (the intent's "mapitem"): logo, name, address, opening
 * time and phone; tapping the phone area opens the dialer with the number.
 */
public class MapCardActivity extends BaseActivity {

	private MapItem merchant;
	private ImageView logoView;
	private TextView titleView;
	private TextView addressView;
	private TextView inTimeView;
	private TextView phoneView;
	private RelativeLayout actionArea;
	private int imageWidth;
	private int imageHeight;
	/**
	 * Created with the activity on the main thread, so posted loaders run on that thread.
	 */
	private Handler handler = new Handler();

	public static MapItem getMerchant(MapCardActivity activity) {
		return activity.merchant;
	}

	public static int getImageWidth(MapCardActivity activity) {
		return activity.imageWidth;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return activity.imageHeight;
	}

	public static ImageView getLogoView(MapCardActivity activity) {
		return activity.logoView;
	}

	public static ImageView setLogoView(MapCardActivity activity, ImageView logoView) {
		activity.logoView = logoView;
		return logoView;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static TextView setTitleView(MapCardActivity activity, TextView titleView) {
		activity.titleView = titleView;
		return titleView;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static TextView setAddressView(MapCardActivity activity, TextView addressView) {
		activity.addressView = addressView;
		return addressView;
	}

	public static TextView getInTimeView(MapCardActivity activity) {
		return activity.inTimeView;
	}

	public static TextView setInTimeView(MapCardActivity activity, TextView inTimeView) {
		activity.inTimeView = inTimeView;
		return inTimeView;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static TextView setPhoneView(MapCardActivity activity, TextView phoneView) {
		activity.phoneView = phoneView;
		return phoneView;
	}

	public static RelativeLayout getActionArea(MapCardActivity activity) {
		return activity.actionArea;
	}

	public static RelativeLayout setActionArea(MapCardActivity activity, RelativeLayout actionArea) {
		activity.actionArea = actionArea;
		return actionArea;
	}

	/** Fills the card from the merchant once the header is in place. */
	public static void startLoading(MapCardActivity activity) {
		activity.handler.post(new MapCardLoader(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when the extra is missing, and getMerchant then returns null.
		merchant = (MapItem) getIntent().getSerializableExtra("mapitem");
		// The logo is square: its height copies the pixel width derived from 60 dp.
		imageWidth = AppUtils.dpToPx(this, 60);
		imageHeight = imageWidth;
		// Clears what super.onCreate showed for the intent's action before the header is added.
		contentLayout.removeAllViews();
		contentLayout.addView(new MapCardHeaderView(this, this));
	}
}
