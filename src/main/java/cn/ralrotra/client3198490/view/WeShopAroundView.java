/*
 * Lists nearby shops with a district spinner above them. The constructor inflates the layout;
 * bindData fills the spinner from CityItem names, or hides it when there are no districts, then
 * shows the result it is given. selectDistrict loads another district's shops on a new thread via
 * AroundShopLoader, while showShops replaces the list adapter and toggles the empty note. The
 * static accessors let the loader and listeners reach the handler, dialog and current list.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopClickListener;
import unnamed.AroundShopLoader;
import unnamed.CityItem;
import unnamed.DistrictSelectListener;
import unnamed.LoadingDialog;
import unnamed.ShopListResult;

/**
 * The shops around a place: a list of districts on top (the first one's shops come loaded;
 * choosing another loads its shops) and the shops below, each opening its detail.
 */
public class WeShopAroundView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ArrayList districts = new ArrayList();
	private ShopListResult shopList;
	/**
	 * Starts at 0, so a request for the first district is taken as already shown and loads
	 * nothing.
	 */
	private int districtIndex;
	private Spinner districtView;
	private ListView listView;
	private TextView emptyView;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;

	public WeShopAroundView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_around_view, this);
		districtView = (Spinner) findViewById(R.id.around_districts);
		listView = (ListView) findViewById(R.id.around_list);
		emptyView = (TextView) findViewById(R.id.around_empty);
	}

	public void bindData(BaseActivity activity, ArrayList districts, ActionItem actionItem, ShopListResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		// Replaces the initial empty list; the entries must be CityItem, since the names and ids
		// are read through that cast.
		this.districts = districts;
		this.progressDialog = LoadingDialog.create(activity);
		// With no districts the spinner is hidden and no selection listener is attached.
		if (districts.size() > 0) {
			ArrayList<String> names = new ArrayList<String>();
			for (Object district : districts) {
				names.add(((CityItem) district).name);
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, names);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			districtView.setAdapter(adapter);
			districtView.setOnItemSelectedListener(new DistrictSelectListener(this));
		} else {
			districtView.setVisibility(View.GONE);
		}
		listView.setOnItemClickListener(new AroundShopClickListener(this));
		// The result passed in is shown at once, with no loading on this path.
		showShops(this, result);
	}

	public static void showShops(WeShopAroundView view, ShopListResult result) {
		view.shopList = result;
		// A new adapter is set on every call rather than updating the old one; the result's shop
		// list must not be null.
		view.listView.setAdapter(new AroundShopAdapter(view, result.shops));
		// The empty note shows only when the shop list has no entries.
		view.emptyView.setVisibility(result.shops.size() == 0 ? View.VISIBLE : View.GONE);
	}

	/** Loads the shops of the district at index, unless its shops are the ones shown. */
	public static void selectDistrict(WeShopAroundView view, int index) {
		if (index == view.districtIndex) {
			return;
		}
		// The index is updated before the load finishes, so choosing the same district again while
		// it loads is ignored.
		view.districtIndex = index;
		view.progressDialog.show();
		// Each change of district starts its own thread with that district's id; the progress
		// dialog shown just before stays up until something else dismisses it.
		new Thread(new AroundShopLoader(view, ((CityItem) view.districts.get(index)).id)).start();
	}

	public static BaseActivity getActivity(WeShopAroundView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopAroundView view) {
		return view.actionItem;
	}

	public static ShopListResult getShopList(WeShopAroundView view) {
		return view.shopList;
	}

	public static Handler getHandler(WeShopAroundView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopAroundView view) {
		return view.progressDialog;
	}
}
