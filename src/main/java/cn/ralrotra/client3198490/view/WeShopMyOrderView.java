/*
 * Pages through the user's orders. The loading is split over small helper runnables that reach
 * this view's state through the static getters and setters. bind sets loading before the first
 * load is posted, so onLastItem cannot start a second load in the meantime. OrderLoadRunnable runs
 * on plain threads, and its results come back through showOrder, which stores the page and posts
 * OrderRefreshRunnable to rootView so the list is touched on the UI thread. The shared state is
 * orderList, orderResult (whose pageCount bounds the paging), pageIndex and the loading flag,
 * which only setLoading clears.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.LayoutRelative;
import unnamed.AdapterCallback;
import unnamed.MyOrderDialogDismissListener;
import unnamed.MainNavClickListener;
import unnamed.MyOrderAdapter;
import unnamed.OrderData;
import unnamed.OrderListResultListener;
import unnamed.OrderLoadRunnable;
import unnamed.OrderLoadStartRunnable;
import unnamed.OrderRefreshRunnable;

/**
 * The user's orders (action type 200003), 20 a page, the next page loading when the last row is
 * drawn. Each row shows an order's state and up to two of its actions; the screens they open
 * report a change with result code 60235, which loads the list again from its first page. After
 * a purchase ("buyok") a bar leads back to shopping.
 */
public class WeShopMyOrderView extends LinearLayout implements AdapterCallback {
	private BaseActivity activity;
	private View rootView;
	private ListView listView;
	private View loadingView;
	private MyOrderAdapter adapter;
	/**
	 * Holds the rows of every loaded page; the list object is handed out by getOrderList and is
	 * never replaced here.
	 */
	private ArrayList orderList = new ArrayList();
	private OrderData orderResult;
	/**
	 * Pages count from 1; onLastItem moves this forward, and setPageIndex lets other code set it
	 * back.
	 */
	private int pageIndex = 1;
	private boolean loading;
	private OrderLoadRunnable loadRunnable;

	public WeShopMyOrderView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, Intent intent) {
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_my_order, this);
		rootView = findViewById(R.id.my_order_root);
		listView = (ListView) findViewById(R.id.my_order_list);
		loadingView = findViewById(R.id.my_order_loading);
		// With an empty view set, the ListView shows my_order_empty in its place whenever its
		// adapter has no rows.
		listView.setEmptyView(findViewById(R.id.my_order_empty));
		findViewById(R.id.my_order_go_shopping).setOnClickListener(new MainNavClickListener(this));
		// The intent may be null; only a true "buyok" extra shows the bar, and its continue button
		// gets the same kind of listener as go-shopping.
		if (intent != null && intent.getBooleanExtra("buyok", false)) {
			findViewById(R.id.my_order_bought).setVisibility(View.VISIBLE);
			findViewById(R.id.my_order_continue).setOnClickListener(new MainNavClickListener(this));
		}
		BaseActivity.setActivityResultListener(activity, new OrderListResultListener(this));
		loadRunnable = new OrderLoadRunnable(this);
		loading = true;
		// The load posts its answer to rootView from its own thread, which View.post allows only
		// once the view is attached to the window: the first load starts from there.
		post(new OrderLoadStartRunnable(this));
	}

	/** Shows a page that has been loaded. */
	public void showOrder(OrderData order) {
		orderResult = order;
		postRefresh(this);
	}

	/** The last row was drawn: the next page loads, if there is one. */
	@Override
	public void onLastItem() {
		// There are three guards: no load is running, a first page has already answered, and pages
		// remain. For example, with pageCount 3 and pageIndex 3 nothing happens. pageIndex is
		// advanced before the thread starts, and loading stays true until something calls
		// setLoading(false).
		if (!loading && orderResult != null && pageIndex < orderResult.pageCount) {
			loading = true;
			pageIndex++;
			new Thread(loadRunnable).start();
		}
	}

	/** Puts the loaded page into the list, on the UI thread. */
	public static void postRefresh(WeShopMyOrderView view) {
		view.rootView.post(new OrderRefreshRunnable(view));
	}

	/** Shows a message with an OK button; call it on the UI thread. */
	public static void showMessage(WeShopMyOrderView view, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.app_name).setMessage(message)
				.setPositiveButton(R.string.cn_ok, new MyOrderDialogDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static View getRootView(WeShopMyOrderView view) {
		return view.rootView;
	}

	/** Where an order's action that is shown in place goes. */
	public static LayoutRelative getContainer(WeShopMyOrderView view) {
		return view.activity.contentLayout;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static View getLoadingView(WeShopMyOrderView view) {
		return view.loadingView;
	}

	public static MyOrderAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static MyOrderAdapter setAdapter(WeShopMyOrderView view, MyOrderAdapter adapter) {
		view.adapter = adapter;
		return adapter;
	}

	/**
	 * Returns the view itself, typed as AdapterCallback, whose onLastItem this view implements.
	 */
	public static AdapterCallback getCallback(WeShopMyOrderView view) {
		return view;
	}

	public static ArrayList getOrderList(WeShopMyOrderView view) {
		return view.orderList;
	}

	public static OrderData getOrderResult(WeShopMyOrderView view) {
		return view.orderResult;
	}

	public static OrderData setOrderResult(WeShopMyOrderView view, OrderData result) {
		view.orderResult = result;
		return result;
	}

	public static int getPageIndex(WeShopMyOrderView view) {
		return view.pageIndex;
	}

	public static int setPageIndex(WeShopMyOrderView view, int page) {
		view.pageIndex = page;
		return page;
	}

	public static boolean setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static OrderLoadRunnable getLoadRunnable(WeShopMyOrderView view) {
		return view.loadRunnable;
	}
}
