/*
 * Fills in a new receiver address or edits an existing one. bind inflates the form, decides from
 * the intent whether it is editing and, if so, fills the fields from the address passed in, then
 * wires the region and save buttons and the activity-result listener. The listeners are built with
 * this view and reach its fields through the static accessors. The city list starts null and is
 * stored with setCities. bind must run before any accessor, since it looks up every view.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.CityItem;
import unnamed.ReceiverAddressMessageOkListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressRegionClickListener;
import unnamed.ReceiverAddressCityResultListener;
import unnamed.ReceiverAddressSaveClickListener;
import unnamed.ReceiverInfo;

/**
 * The receiver address form: a new address (action type 211) or the one in extra "ReceiverInfo"
 * changed (action type 213, "IsModify"). The region comes from the city picker (action type
 * 200005, opened with the server's province list), the rest is typed; saving hands the address
 * back to the caller (10003 added, 10001 changed).
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Public, unlike the other fields, so it can be reached without an accessor.
	 */
	public LoadingDialog progressDialog;
	private BaseActivity activity;
	private Handler handler = new Handler();
	/**
	 * Starts as an empty ReceiverInfo so a new address has an object to fill; edit mode replaces
	 * it with the one from the intent.
	 */
	private ReceiverInfo receiverInfo = new ReceiverInfo();
	private boolean modify;
	/**
	 * Null until setCities stores a list.
	 */
	private ArrayList<CityItem> cities;
	private TextView provinceText;
	private TextView cityText;
	private TextView districtText;
	private EditText addressEdit;
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText postCodeEdit;
	private CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, Intent intent) {
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_receiver_address_add, this);
		provinceText = (TextView) findViewById(R.id.address_add_province);
		cityText = (TextView) findViewById(R.id.address_add_city);
		districtText = (TextView) findViewById(R.id.address_add_district);
		addressEdit = (EditText) findViewById(R.id.address_add_street);
		nameEdit = (EditText) findViewById(R.id.address_add_name);
		phoneEdit = (EditText) findViewById(R.id.address_add_phone);
		postCodeEdit = (EditText) findViewById(R.id.address_add_postcode);
		defaultCheck = (CheckBox) findViewById(R.id.address_add_default);
		// A missing intent or a missing flag means add mode.
		modify = intent != null && intent.getBooleanExtra("IsModify", false);
		activity.setHeaderTitle(activity.getString(modify ? R.string.address_edit_title : R.string.address_add_title), null);
		// modify can only be true when there is an intent, so the intent is not null here. Without
		// the extra, the form stays empty even though the title says edit.
		if (modify && intent.getSerializableExtra("ReceiverInfo") != null) {
			receiverInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
			// The region comes from detailAddress split on single spaces. For example, "A B C D"
			// fills province A, city B and district C; with fewer than three parts, all three
			// fields keep their layout text.
			String[] parts = receiverInfo.detailAddress.split(" ");
			if (parts.length > 2) {
				provinceText.setText(parts[0]);
				cityText.setText(parts[1]);
				districtText.setText(parts[2]);
			}
			addressEdit.setText(receiverInfo.address);
			nameEdit.setText(receiverInfo.name);
			phoneEdit.setText(receiverInfo.phone);
			postCodeEdit.setText(receiverInfo.postCode);
			defaultCheck.setChecked(receiverInfo.isDefault);
		}
		// Listeners are attached only after the fields are filled. The result listener on the
		// activity receives results from screens this form opens.
		findViewById(R.id.address_add_region).setOnClickListener(new ReceiverAddressRegionClickListener(this));
		findViewById(R.id.address_add_save).setOnClickListener(new ReceiverAddressSaveClickListener(this));
		BaseActivity.setActivityResultListener(activity, new ReceiverAddressCityResultListener(this));
	}

	/** Shows a message in a dialog with an OK button. */
	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		// The OK button's listener is built with this view rather than with the activity.
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.ok, new ReceiverAddressMessageOkListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	public static ArrayList<CityItem> getCities(WeShopReceiverAddressAddView view) {
		return view.cities;
	}

	public static ArrayList<CityItem> setCities(WeShopReceiverAddressAddView view, ArrayList<CityItem> cities) {
		return view.cities = cities;
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
		return view.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressAddView view) {
		return view.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
		return view.districtText;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
		return view.addressEdit;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
		return view.nameEdit;
	}

	public static EditText getPhoneEdit(WeShopReceiverAddressAddView view) {
		return view.phoneEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
		return view.postCodeEdit;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		// Reads the check box at the moment of the call, so it reflects the user's latest choice
		// rather than the value set in bind.
		return view.defaultCheck.isChecked();
	}
}
