/*
 * Lists the user's receiver addresses. bind inflates the layout, registers the activity-result
 * listener and takes the address list from the intent if one is there. It then runs the list setup
 * at once and, only when no list was given, posts a load. The setup and load tasks get this view
 * and work through its static accessors. updateList refreshes the list's adapter, which must be a
 * BaseAdapter, after new data has been stored with setAddressData.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.AddressListLoadTask;
import unnamed.AddressListSetupTask;
import unnamed.AddressMgtResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;

/**
 * The user's receiver addresses (action type 210): the order screens open it with the addresses
 * they loaded (extra "ReceiverInfo"), other callers without, and then it loads them. Tapping an
 * address's title hands it back to the caller (result 10002), its subtitle opens the address's
 * detail (action type 200004); the add button opens the address form (action type 211). The list
 * is loaded again when an address was added or changed (result 10003).
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	/**
	 * An empty address object until one is given or loaded, so the setup has data to work with
	 * even before a load.
	 */
	private ReceiverAddress addressData = new ReceiverAddress();
	private ListView listView;
	private View addButton;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, Intent intent) {
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_receiver_address_mgt, this);
		activity.setHeaderTitle(activity.getString(R.string.order_manage_addresses), null);
		listView = (ListView) findViewById(R.id.address_list);
		addButton = findViewById(R.id.address_add);
		BaseActivity.setActivityResultListener(activity, new AddressMgtResultListener(this));
		// A null intent and a missing extra both leave the empty default in place.
		ReceiverAddress given = intent == null ? null : (ReceiverAddress) intent.getSerializableExtra("ReceiverInfo");
		if (given != null) {
			addressData = given;
		}
		// run() is called directly, so setup happens on this thread before bind returns, and so
		// before the posted load can start.
		new AddressListSetupTask(this).run();
		// A list passed in by the caller is shown as it is, without a load.
		if (given == null) {
			reloadAddresses(this);
		}
	}

	/** Loads the addresses again (the load shows them on the UI thread). */
	public static void reloadAddresses(WeShopReceiverAddressMgtView view) {
		// Posted rather than run, so the load starts after the current UI work finishes, on the
		// thread whose looper the handler was created with.
		view.handler.post(new AddressListLoadTask(view));
	}

	/** Shows the addresses that setAddressData stored. */
	public static void updateList(WeShopReceiverAddressMgtView view) {
		((BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressMgtView view) {
		return view.loadingDialog;
	}

	public static ReceiverAddress getAddressData(WeShopReceiverAddressMgtView view) {
		return view.addressData;
	}

	public static ReceiverAddress setAddressData(WeShopReceiverAddressMgtView view, ReceiverAddress address) {
		// Stores the new data and returns it; updateList must follow for the list to show it.
		return view.addressData = address;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return view.listView;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView view) {
		return view.addButton;
	}
}
