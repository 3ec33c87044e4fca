/*
 * Shows one stored receiver address, read-only. bind inflates the layout, takes the address from
 * the intent, spreads its space-separated region over up to four text views and fills in receiver,
 * street and phone. It then wires the two buttons and the activity-result listener. Those
 * listeners get this view and reach its dialog, handler, address and text views through the static
 * accessors, and setReceiverInfo lets them replace the address it holds.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.AddressDetailResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressSetDefaultClickListener;
import unnamed.ReceiverAddressEditClickListener;
import unnamed.ReceiverInfo;

/**
 * One receiver address (action type 200004, extra "ReceiverInfo"): its region, street, receiver
 * and phone. Edit opens the address form on it (action type 213) and shows what comes back; the
 * other button saves it as the default address and returns to the list (result 10003).
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	/**
	 * Created in bind and handed out only through getDialog.
	 */
	private LoadingDialog dialog;
	private ReceiverInfo receiverInfo;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private TextView townView;
	private TextView nameView;
	private TextView addressView;
	private TextView phoneView;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, Intent intent) {
		this.activity = activity;
		dialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_receiver_address_detail, this);
		activity.setHeaderTitle(activity.getString(R.string.address_detail_title), null);
		provinceView = (TextView) findViewById(R.id.address_detail_province);
		cityView = (TextView) findViewById(R.id.address_detail_city);
		districtView = (TextView) findViewById(R.id.address_detail_district);
		townView = (TextView) findViewById(R.id.address_detail_town);
		nameView = (TextView) findViewById(R.id.address_detail_name);
		addressView = (TextView) findViewById(R.id.address_detail_street);
		phoneView = (TextView) findViewById(R.id.address_detail_phone);
		// bind needs an intent carrying this extra; without it there is no address to split on the
		// next line.
		receiverInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
		// Up to four region parts are shown in order: "A B C" fills province, city and district
		// and leaves the town view as the layout set it. A fifth part or more is dropped, and two
		// spaces in a row give an empty part and so a blank view.
		String[] parts = receiverInfo.detailAddress.split(" ");
		TextView[] regionViews = { provinceView, cityView, districtView, townView };
		for (int i = 0; i < parts.length && i < regionViews.length; i++) {
			regionViews[i].setText(parts[i]);
		}
		nameView.setText(receiverInfo.name);
		addressView.setText(receiverInfo.address);
		phoneView.setText(receiverInfo.phone);
		findViewById(R.id.address_detail_edit).setOnClickListener(new ReceiverAddressEditClickListener(this));
		findViewById(R.id.address_detail_default).setOnClickListener(new ReceiverAddressSetDefaultClickListener(this));
		// Results of screens opened from here arrive through this listener on the activity.
		BaseActivity.setActivityResultListener(activity, new AddressDetailResultListener(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}

	public static LoadingDialog getDialog(WeShopReceiverAddressDetailView view) {
		return view.dialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	public static ReceiverInfo setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
		// Returns the stored address, so a caller can assign it and use it in one expression.
		return view.receiverInfo = info;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
		return view.districtView;
	}

	public static TextView getTownView(WeShopReceiverAddressDetailView view) {
		return view.townView;
	}

	public static TextView getNameView(WeShopReceiverAddressDetailView view) {
		return view.nameView;
	}

	public static TextView getAddressView(WeShopReceiverAddressDetailView view) {
		return view.addressView;
	}

	public static TextView getPhoneView(WeShopReceiverAddressDetailView view) {
		return view.phoneView;
	}
}
