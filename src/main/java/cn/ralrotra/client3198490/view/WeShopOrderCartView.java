/*
 * Builds the cart order screen in two steps: bind inflates the layout and starts OrderCartLoadTask
 * on a new thread, and show then fills the screen from the loaded OrderCartData. Receiver results,
 * both those from the address screens and the default one that show replays, go through one
 * ReceiverResultListener wrapped in OrderCartReceiverListener. The total is always worked out
 * again from cartData's goods total, the selected coupons and the freight field, so anything that
 * changes a coupon or the freight must call showTotal again. Submit parameters are built as
 * strings that keep growing until clearParams empties them.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AddressPickClickListener;
import unnamed.OrderCartItem;
import unnamed.Coupon;
import unnamed.LoadingDialog;
import unnamed.OrderCartData;
import unnamed.OrderCartDialogDismissListener;
import unnamed.OrderCartGoodsAdapter;
import unnamed.OrderCartLoadTask;
import unnamed.OrderCartReceiverListener;
import unnamed.OrderSubmitClickListener;
import unnamed.ReceiverResultListener;
import unnamed.ReceiverSelectClickListener;
import unnamed.SellerComment;

/**
 * The order made of the items chosen in the cart (action type 200015, the action's parameter
 * naming the cart entries): the receiver (the default one, or one chosen from the address
 * screens, action types 210 and 211), the items by seller with the freight to the receiver's
 * city that the server works out, each seller's coupon and a note to him, the total, and the
 * submit, which goes on to the payment or to the order list.
 */
public class WeShopOrderCartView extends LinearLayout {
	/** The items of each seller. */
	public ArrayList<ArrayList<OrderCartItem>> cartItemGroups = new ArrayList<ArrayList<OrderCartItem>>();
	/** What the user writes to each seller, by the seller's position. */
	public HashMap<Integer, SellerComment> sellerComments = new HashMap<Integer, SellerComment>();
	/** The coupon each seller offers, by the seller's position. */
	public HashMap<Integer, Coupon> coupons = new HashMap<Integer, Coupon>();
	private BaseActivity activity;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * This is null until show runs, and showTotal and the cart getters dereference it, so they
	 * must not be called before the load has answered.
	 */
	private OrderCartData cartData;
	private TextView receiverInfoView;
	private TextView phoneView;
	private TextView hintView;
	private TextView totalView;
	private OrderCartGoodsAdapter goodsAdapter;
	private long receiverId;
	/** The receiver the freight was worked out for (-1 for none yet). */
	private int selectedReceiverId = -1;
	private double freight;
	/** The coupons' and the comments' parameters of the submit. */
	private String couponParams = "";
	/**
	 * Appended pieces are joined with nothing between them, so each piece must carry its own
	 * separators.
	 */
	private String commentParams = "";

	public WeShopOrderCartView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_order_cart, this);
		receiverInfoView = (TextView) findViewById(R.id.order_cart_receiver_info);
		phoneView = (TextView) findViewById(R.id.order_cart_receiver_phone);
		hintView = (TextView) findViewById(R.id.order_cart_receiver_hint);
		totalView = (TextView) findViewById(R.id.order_cart_total);
		ReceiverResultListener receiverListener = new ReceiverResultListener(this);
		// The same receiverListener is wrapped for the activity and also given to the load task,
		// so show is handed that same instance.
		BaseActivity.setActivityResultListener(activity, new OrderCartReceiverListener(this, receiverListener));
		progressDialog.show();
		// The load runs off the UI thread, and the dialog shown just above stays up until
		// something dismisses it through getProgressDialog.
		new Thread(new OrderCartLoadTask(this, actionItem, receiverListener)).start();
	}

	/** Shows the order; its default receiver is taken as if chosen, which works out the freight. */
	public void show(OrderCartData data, ReceiverResultListener receiverListener) {
		cartData = data;
		cartItemGroups = data.groups;
		// The per-seller maps are keyed by group position and filled from data.coupons at the same
		// position, so the coupon list needs at least one entry per group, or get throws
		// IndexOutOfBoundsException. Every seller gets a comment holder even before anything is
		// written.
		for (int i = 0; i < data.groups.size(); i++) {
			sellerComments.put(i, new SellerComment(data.coupons.get(i).sellerId));
			coupons.put(i, data.coupons.get(i));
		}
		goodsAdapter = new OrderCartGoodsAdapter(this, cartItemGroups);
		((ListView) findViewById(R.id.order_cart_goods)).setAdapter(goodsAdapter);
		findViewById(R.id.order_cart_receiver).setOnClickListener(new ReceiverSelectClickListener(this));
		findViewById(R.id.order_cart_address_pick).setOnClickListener(new AddressPickClickListener(this));
		findViewById(R.id.order_cart_submit).setOnClickListener(new OrderSubmitClickListener(this));
		// The total is shown before any receiver is applied, so at first it uses whatever freight
		// already holds, which is 0 on a new view.
		showTotal(this);
		// With no default receiver nothing is replayed, and the total stays at the goods less the
		// coupons plus the current freight.
		if (data.receiver != null) {
			// The default receiver goes through the same listener as one picked on the address
			// screens, with ActionLauncher.REQUEST_CODE, result code 10002 and the receiver under
			// "ReceiverInfo", so both paths share one update.
			receiverListener.onActivityResult(ActionLauncher.REQUEST_CODE, 10002, new Intent().putExtra("ReceiverInfo", data.receiver));
		}
	}

	/** The total: the goods, less the coupons used, and the freight. */
	public static void showTotal(WeShopOrderCartView view) {
		// For example, goods of 120.00, one selected coupon of 15 and a freight of 8 give the
		// currency text followed by "113.00"; the sum is rounded to two decimals only when it is
		// formatted.
		view.totalView.setText(view.cartData.currency + String.format("%.2f",
				view.cartData.goodsTotal - getCouponDiscount(view) + view.freight));
	}

	/** A message with an OK button. */
	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(R.string.app_name_str).setMessage(message)
				.setPositiveButton(R.string.cn_ok, new OrderCartDialogDismissListener(view)).show();
	}

	/** Drops the submit parameters of an earlier try. */
	public static void clearParams(WeShopOrderCartView view) {
		view.couponParams = "";
		view.commentParams = "";
	}

	public static String appendCommentParam(WeShopOrderCartView view, String param) {
		view.commentParams += param;
		return view.commentParams;
	}

	public static String appendCouponParam(WeShopOrderCartView view, String param) {
		view.couponParams += param;
		return view.couponParams;
	}

	public static String getCouponParams(WeShopOrderCartView view) {
		return view.couponParams;
	}

	public static String getCommentParams(WeShopOrderCartView view) {
		return view.commentParams;
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static OrderCartData getCartData(WeShopOrderCartView view) {
		return view.cartData;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartData.cartId;
	}

	public static double getCouponDiscount(WeShopOrderCartView view) {
		double discount = 0;
		for (Coupon coupon : view.coupons.values()) {
			// Only coupons that are marked selected and have a couponId other than -1 count. The
			// sum runs over every seller, so selected coupons of 5 and 10 give 15, and an empty
			// map gives 0.
			if (coupon.selected && coupon.couponId != -1) {
				discount += coupon.amount;
			}
		}
		return discount;
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return view.cartData.currency;
	}

	public static double getFreight(WeShopOrderCartView view) {
		return view.freight;
	}

	public static double setFreight(WeShopOrderCartView view, double freight) {
		view.freight = freight;
		return freight;
	}

	public static BaseAdapter getGoodsAdapter(WeShopOrderCartView view) {
		return view.goodsAdapter;
	}

	public static double getGoodsTotal(WeShopOrderCartView view) {
		return view.cartData.goodsTotal;
	}

	public static TextView getHintView(WeShopOrderCartView view) {
		return view.hintView;
	}

	public static TextView getPhoneView(WeShopOrderCartView view) {
		return view.phoneView;
	}

	public static TextView getReceiverInfoView(WeShopOrderCartView view) {
		return view.receiverInfoView;
	}

	public static TextView getTotalView(WeShopOrderCartView view) {
		return view.totalView;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderCartView view) {
		return view.progressDialog;
	}

	/**
	 * Returns the view itself, which is the root of this screen.
	 */
	public static View getRootView(WeShopOrderCartView view) {
		return view;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static long setReceiverId(WeShopOrderCartView view, long receiverId) {
		view.receiverId = receiverId;
		return receiverId;
	}

	public static int getSelectedReceiverId(WeShopOrderCartView view) {
		return view.selectedReceiverId;
	}

	public static int setSelectedReceiverId(WeShopOrderCartView view, int receiverId) {
		view.selectedReceiverId = receiverId;
		return receiverId;
	}
}
