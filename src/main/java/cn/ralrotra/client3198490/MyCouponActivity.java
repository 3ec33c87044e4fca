/*
 * Lists the user's coupons. onCreate registers with MyApplication, builds a PullListView in code
 * below the head bar and posts the first load to a CouponHandler. Loading, drawing, accepting and
 * rejecting each run on a new thread (CouponPageLoader, DrawCouponRunnable, AcceptCouponTask,
 * RejectCouponTask). Those threads read and write the page, the page count, the page result and
 * the coupon lists only through the static accessors. refreshList then shows the result, and it
 * expects to run on the UI thread. loading is true from the moment a load starts until refreshList
 * runs.
 */
package cn.ralrotra.client3198490;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3198490.component.PullListView;
import unnamed.CouponDialogDismissListener;
import unnamed.CouponDrawClickListener;
import unnamed.CouponEmptyClickListener;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListAdapter;
import unnamed.CouponListResult;
import unnamed.CouponPageLoader;
import unnamed.CouponRefreshListener;
import unnamed.CouponReloadRunnable;
import unnamed.CouponScrollCallback;
import unnamed.CouponSubmitListener;
import unnamed.AcceptCouponTask;
import unnamed.DismissDialogListener;
import unnamed.DrawCouponRunnable;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;

/**
 * The user's coupons (action type 200025), 20 a page: reaching the end of the list pages in more,
 * pulling it down loads it again. An offer (an entry with an order id) is accepted or rejected
 * with its two buttons; tapping an entry opens its action. The head bar's button draws a coupon
 * by its code and shows the coupon drawn.
 */
public class MyCouponActivity extends Activity {
	private Handler handler;
	private LoadingDialog progressDialog;
	private PullListView listView;
	private View emptyView;
	private CouponListAdapter adapter;
	/**
	 * The list the current adapter was built on. refreshList compares it by identity with coupons
	 * to notice when setCoupons has replaced the list.
	 */
	private ArrayList<CouponItem> adapterItems;
	/**
	 * Starts empty, never null, so refreshList can bind it before any page arrives.
	 */
	private ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
	private ArrayList<CouponItem> filteredCoupons;
	private CouponListResult pageResult;
	/**
	 * Pages are counted from 1. refresh goes back to 1, but it leaves pageCount as it was.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	/**
	 * Read from outside through isLoading; only loadCoupons sets it and only refreshList clears
	 * it.
	 */
	private boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.my_coupon);
		handler = new CouponHandler(this);
		progressDialog = LoadingDialog.create(this);
		emptyView = findViewById(R.id.coupon_empty);
		emptyView.setOnClickListener(new CouponEmptyClickListener(this));
		findViewById(R.id.coupon_draw).setOnClickListener(new CouponDrawClickListener(this));
		listView = new PullListView(this);
		TextView header = new TextView(this);
		header.setText(R.string.coupon_pull_hint);
		// The hint header is added with no data and is not selectable. It takes position 0, so
		// item click positions of coupons start at 1.
		listView.addHeaderView(header, null, false);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		listView.setOnRefreshListener(new CouponRefreshListener(this));
		listView.setScrollCallback(new CouponScrollCallback(this));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The list is laid out below the head bar and fills the rest of the root layout.
		params.addRule(RelativeLayout.BELOW, R.id.coupon_head);
		((RelativeLayout) findViewById(R.id.coupon_root)).addView(listView, params);
		// The first load is posted rather than run directly, so it starts after onCreate has
		// returned.
		handler.post(new CouponReloadRunnable(this));
	}

	@Override
	protected void onDestroy() {
		// Removed before super.onDestroy, so the application stops pointing at this screen as it
		// goes.
		MyApplication.instance.removeActivity(this);
		super.onDestroy();
	}

	/** Asks for a coupon's code; the code entered is drawn. */
	public void showDrawDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setTitle(R.string.coupon_draw);
		dialog.setContentView(R.layout.coupon_draw_dialog);
		EditText codeInput = (EditText) dialog.findViewById(R.id.coupon_code);
		// The submit listener gets the input and the dialog; cancel only dismisses the dialog.
		dialog.findViewById(R.id.coupon_code_ok).setOnClickListener(new CouponSubmitListener(this, codeInput, dialog));
		dialog.findViewById(R.id.coupon_code_cancel).setOnClickListener(new DismissDialogListener(this, dialog));
		dialog.show();
	}

	/** Loads the page currentPage names. */
	public static void loadCoupons(MyCouponActivity activity) {
		// The flag is set before the thread starts, so anything that checks isLoading sees it at
		// once. Every call starts its own thread.
		activity.loading = true;
		new Thread(new CouponPageLoader(activity)).start();
	}

	/** Loads the list again from its first page. */
	public static void refresh(MyCouponActivity activity) {
		activity.currentPage = 1;
		loadCoupons(activity);
	}

	/** Shows the coupons loaded so far (on the UI thread). */
	public static void refreshList(MyCouponActivity activity) {
		activity.loading = false;
		// The list is shown and the empty view hidden on every call, whatever coupons holds.
		activity.listView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		// A new adapter is built when none exists yet, when coupons has been swapped for another
		// list (identity, not contents), or when the list view has lost its adapter. Otherwise the
		// existing adapter is only notified. For example, after setCoupons(newList), adapterItems
		// != coupons, so a fresh adapter is bound to newList.
		if (activity.adapter == null || activity.adapterItems != activity.coupons
				|| activity.listView.getAdapter() == null) {
			activity.adapterItems = activity.coupons;
			activity.adapter = new CouponListAdapter(activity, activity, activity.coupons);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.adapter.notifyDataSetChanged();
		}
	}

	/** Draws the coupon that the code names. */
	public static void drawCoupon(MyCouponActivity activity, String code) {
		// The progress dialog is shown on the calling thread before the worker starts; the
		// worker's side hides it.
		activity.progressDialog.show();
		new Thread(new DrawCouponRunnable(activity, code)).start();
	}

	/** Shows the coupon just drawn; closing it loads the list again. */
	public static void showDrawnCoupon(MyCouponActivity activity, CouponItem coupon) {
		Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.coupon_drawn);
		dialog.setContentView(R.layout.coupon_drawn_dialog);
		((TextView) dialog.findViewById(R.id.coupon_drawn_title)).setText(coupon.title);
		((TextView) dialog.findViewById(R.id.coupon_drawn_amount)).setText(String.format(
				activity.getString(R.string.amount_str), coupon.amount, coupon.unit));
		dialog.findViewById(R.id.coupon_drawn_ok).setOnClickListener(new CouponDialogDismissListener(activity, dialog));
		dialog.show();
	}

	/** The first button of an offer accepts it. */
	public static void handlePrimaryClick(MyCouponActivity activity, int logId) {
		// logId identifies the offered entry; every click starts its own thread.
		new Thread(new AcceptCouponTask(activity, logId)).start();
	}

	/** The second button of an offer rejects it. */
	public static void handleSecondaryClick(MyCouponActivity activity, int logId) {
		new Thread(new RejectCouponTask(activity, logId)).start();
	}

	public static Context getContext(MyCouponActivity activity) {
		return activity;
	}

	public static Handler getHandler(MyCouponActivity activity) {
		return activity.handler;
	}

	public static LoadingDialog getProgressDialog(MyCouponActivity activity) {
		return activity.progressDialog;
	}

	public static PullListView getListView(MyCouponActivity activity) {
		return activity.listView;
	}

	public static View getEmptyView(MyCouponActivity activity) {
		return activity.emptyView;
	}

	public static ArrayList<CouponItem> getCoupons(MyCouponActivity activity) {
		return activity.coupons;
	}

	/**
	 * The setters store the value and return it, so a caller can assign and use it in one
	 * expression.
	 */
	public static ArrayList<CouponItem> setCoupons(MyCouponActivity activity, ArrayList<CouponItem> coupons) {
		return activity.coupons = coupons;
	}

	public static ArrayList<CouponItem> getFilteredCoupons(MyCouponActivity activity) {
		return activity.filteredCoupons;
	}

	public static ArrayList<CouponItem> setFilteredCoupons(MyCouponActivity activity, ArrayList<CouponItem> coupons) {
		return activity.filteredCoupons = coupons;
	}

	public static CouponListResult getPageResult(MyCouponActivity activity) {
		return activity.pageResult;
	}

	public static CouponListResult setPageResult(MyCouponActivity activity, CouponListResult result) {
		return activity.pageResult = result;
	}

	public static int getCurrentPage(MyCouponActivity activity) {
		return activity.currentPage;
	}

	public static int setCurrentPage(MyCouponActivity activity, int page) {
		return activity.currentPage = page;
	}

	public static boolean isLoading(MyCouponActivity activity) {
		return activity.loading;
	}

	public static int getPageCount(MyCouponActivity activity) {
		return activity.pageCount;
	}

	public static int setPageCount(MyCouponActivity activity, int count) {
		return activity.pageCount = count;
	}
}
