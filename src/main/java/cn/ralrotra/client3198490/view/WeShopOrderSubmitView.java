/*
 * Builds the buy-now screen in two steps: bind inflates the layout and starts OrderInfoLoadTask on
 * a new thread, and show fills in the item, count, total and click listeners from the loaded
 * OrderSubmitInfo. Receiver results, including the default one that show replays, pass through one
 * SubmitReceiverResultListener wrapped in OrderSubmitReceiverListener. The listeners, dialogs and
 * load tasks keep their working state in this view's fields through the static getters and
 * setters: the receiver and area, the count being edited, the coupon, the freight, the point
 * deduction, the total, the comment, the payment choice and the extra submit parameters. None of
 * the getters that read orderInfo may be called before show.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AddressSelectClickListener;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BuyItem;
import unnamed.OrderCouponItemClickListener;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderCouponClickListener;
import unnamed.OrderInfoLoadTask;
import unnamed.OrderSubmitItemClickListener;
import unnamed.OrderSubmitPayOnlineClickListener;
import unnamed.OrderSubmitInfo;
import unnamed.OrderSubmitReceiverListener;
import unnamed.OrderSubmitPayOnDeliveryClickListener;
import unnamed.PriceQueryResult;
import unnamed.QuantityDialogClickListener;
import unnamed.SubmitReceiverResultListener;
import unnamed.SubmitOrderClickListener;

/**
 * Buying one item now (action type 200016, the action's parameter naming the item, its sku and
 * the count): the receiver (the default one, or one chosen on the address screens, action types
 * 210 and 211), the item, whose count the quantity dialog changes, the way it is paid (online,
 * the first button, or on delivery, the second), a coupon or the points, a note to the seller
 * and the total with the freight, which the price query gives for the receiver and the count.
 * The submit goes on to the payment or to the order list.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	public BaseActivity activity;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * This is null until show runs, and getPricePrefix, getBuyItem, getBuyCount and showCoupons
	 * all dereference it.
	 */
	private OrderSubmitInfo orderInfo;
	/**
	 * Only setPriceResult sets this, and initScoreInput treats null as zero points.
	 */
	private PriceQueryResult priceResult;
	private View receiverLayout;
	private TextView receiverNameText;
	private TextView receiverPhoneText;
	private TextView receiverAddressText;
	private View noReceiverView;
	private TextView countText;
	private TextView couponText;
	private TextView scoreInput;
	private EditText commentInput;
	private TextView totalPriceText;
	private Dialog countDialog;
	private long receiverId;
	/** The area the freight was worked out for (-1 for none yet). */
	private int areaId = -1;
	/**
	 * newCount and countChanged hold the quantity dialog's pending choice; nothing in this class
	 * applies them to the item's buyCount.
	 */
	private int newCount;
	private boolean countChanged;
	private int couponId = -1;
	private double freight;
	private double scoreDeduction;
	private double totalPrice;
	/**
	 * It starts empty and only setBuyComment changes it, so it does not follow commentInput on its
	 * own.
	 */
	private String buyComment = "";
	/** "1" pays online, "2" on delivery. */
	private String deliver = "1";
	/** What the submit sends besides its fixed parameters (the coupon). */
	private String extraParams = "";

	public WeShopOrderSubmitView(Context context) {
		super(context);
	}

	/**
	 * Call it once after construction: every view field is found in the inflated layout, and show,
	 * the listeners and the getters rely on those fields.
	 */
	public void bind(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_order_submit, this);
		receiverLayout = findViewById(R.id.order_submit_receiver);
		receiverNameText = (TextView) findViewById(R.id.order_submit_receiver_name);
		receiverPhoneText = (TextView) findViewById(R.id.order_submit_receiver_phone);
		receiverAddressText = (TextView) findViewById(R.id.order_submit_receiver_address);
		noReceiverView = findViewById(R.id.order_submit_no_receiver);
		countText = (TextView) findViewById(R.id.order_submit_count);
		couponText = (TextView) findViewById(R.id.order_submit_coupon);
		scoreInput = (TextView) findViewById(R.id.order_submit_score);
		commentInput = (EditText) findViewById(R.id.order_submit_comment);
		totalPriceText = (TextView) findViewById(R.id.order_submit_total);
		SubmitReceiverResultListener receiverListener = new SubmitReceiverResultListener(this);
		// The same receiverListener is wrapped for the activity and also handed to the load task,
		// and show expects that same listener.
		BaseActivity.setActivityResultListener(activity, new OrderSubmitReceiverListener(this, receiverListener));
		// The dialog goes up before the load thread starts, and dismissing it is left to whoever
		// takes it through getProgressDialog.
		progressDialog.show();
		new Thread(new OrderInfoLoadTask(this, actionItem, receiverListener)).start();
	}

	/** Shows the order; its default receiver is taken as if chosen, which queries the price. */
	public void show(OrderSubmitInfo info, SubmitReceiverResultListener receiverListener) {
		orderInfo = info;
		BuyItem item = info.item;
		((TextView) findViewById(R.id.order_submit_title)).setText(item.title);
		((TextView) findViewById(R.id.order_submit_price)).setText(item.price.format());
		// 64 dp, converted to pixels, sets both the size asked for in the image URL and the size
		// the loader draws, so the fetched image matches the view.
		int size = AppUtils.dpToPx(activity, 64);
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, size, size),
				(ImageView) findViewById(R.id.order_submit_image), size, size, null, 0);
		countText.setText(String.valueOf(item.buyCount));
		// The first total is the price times the count, with no freight, coupon or points. For
		// example, a price value of "12.50" and a count of 3 give 37.50. A value that
		// Double.parseDouble cannot read throws NumberFormatException here.
		totalPrice = Double.parseDouble(item.price.value) * item.buyCount;
		totalPriceText.setText(getPricePrefix(this) + String.format("%.2f", totalPrice));
		// Listeners are attached only in show, so nothing on the screen reacts to clicks until the
		// order has loaded.
		receiverLayout.setOnClickListener(new AddressSelectClickListener(this));
		findViewById(R.id.order_submit_item).setOnClickListener(new OrderSubmitItemClickListener(this));
		countText.setOnClickListener(new QuantityDialogClickListener(this));
		findViewById(R.id.order_submit_first).setOnClickListener(new OrderSubmitPayOnlineClickListener(this));
		findViewById(R.id.order_submit_second).setOnClickListener(new OrderSubmitPayOnDeliveryClickListener(this));
		findViewById(R.id.order_submit_button).setOnClickListener(new SubmitOrderClickListener(this));
		couponText.setOnClickListener(new OrderCouponClickListener(this));
		// Online payment is made the default, and both buttons' selected states are set to match
		// deliver.
		selectPayOnline(this);
		// A default receiver is passed to the same listener the address screens answer, with
		// ActionLauncher.REQUEST_CODE, result code 10002 and the "ReceiverInfo" extra. Without
		// one, the total stays the bare item total.
		if (info.receiver != null) {
			receiverListener.onActivityResult(ActionLauncher.REQUEST_CODE, 10002, new Intent().putExtra("ReceiverInfo", info.receiver));
		}
	}

	/** The coupons and the points to choose from (OrderCouponItemClickListener takes the choice). */
	public void showCoupons() {
		// The dialog rows follow orderInfo.coupons in order, so a clicked position is that
		// coupon's index; with an empty list the dialog opens with no rows.
		String[] titles = new String[orderInfo.coupons.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = orderInfo.coupons.get(i).title;
		}
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(new OrderCouponItemClickListener(this, dialog));
		dialog.setContentView(list);
		dialog.show();
	}

	/** Shows the points that the order may use and what they take off. */
	public void initScoreInput(BaseActivity activity, View scoreInput) {
		// Before any price result is stored, 0 points are shown together with the current
		// scoreDeduction, formatted to two decimals after the currency prefix.
		int points = priceResult == null ? 0 : priceResult.score.points;
		((TextView) scoreInput).setText(activity.getString(R.string.order_submit_score_text, points,
				getPricePrefix(this) + String.format("%.2f", scoreDeduction)));
	}

	/** Pays online. */
	public static void selectPayOnline(WeShopOrderSubmitView view) {
		// deliver and the two buttons' selected states always change together, and
		// selectPayOnDelivery sets the opposite pair.
		view.deliver = "1";
		view.findViewById(R.id.order_submit_first).setSelected(true);
		view.findViewById(R.id.order_submit_second).setSelected(false);
	}

	/** Pays on delivery. */
	public static void selectPayOnDelivery(WeShopOrderSubmitView view) {
		view.deliver = "2";
		view.findViewById(R.id.order_submit_first).setSelected(false);
		view.findViewById(R.id.order_submit_second).setSelected(true);
	}

	/** A message with an OK button. */
	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		// The OK button's listener is built with the activity only, unlike the cart screen's,
		// which receives the view.
		new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(R.string.app_name_str).setMessage(message)
				.setPositiveButton(R.string.cn_ok, new EmptyDialogClickListener(activity)).show();
	}

	public static String appendParam(WeShopOrderSubmitView view, Object param) {
		// The param is appended in its string form, so a null adds the text "null", and pieces are
		// joined with nothing between them.
		view.extraParams += param;
		return view.extraParams;
	}

	public static String getExtraParams(WeShopOrderSubmitView view) {
		return view.extraParams;
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static OrderSubmitInfo getOrderInfo(WeShopOrderSubmitView view) {
		return view.orderInfo;
	}

	/**
	 * Both read the item held by orderInfo, so they give the buyCount the load produced unless
	 * something changes it on that same object.
	 */
	public static BuyItem getBuyItem(WeShopOrderSubmitView view) {
		return view.orderInfo.item;
	}

	public static int getBuyCount(WeShopOrderSubmitView view) {
		return view.orderInfo.item.buyCount;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderSubmitView view) {
		return view.progressDialog;
	}

	public static PriceQueryResult setPriceResult(WeShopOrderSubmitView view, PriceQueryResult result) {
		view.priceResult = result;
		return result;
	}

	public static String getPricePrefix(WeShopOrderSubmitView view) {
		return view.orderInfo.currency;
	}

	public static View getReceiverLayout(WeShopOrderSubmitView view) {
		return view.receiverLayout;
	}

	public static TextView getReceiverNameText(WeShopOrderSubmitView view) {
		return view.receiverNameText;
	}

	public static TextView getReceiverPhoneText(WeShopOrderSubmitView view) {
		return view.receiverPhoneText;
	}

	public static TextView getReceiverAddressText(WeShopOrderSubmitView view) {
		return view.receiverAddressText;
	}

	public static View getNoReceiverView(WeShopOrderSubmitView view) {
		return view.noReceiverView;
	}

	public static TextView getCountText(WeShopOrderSubmitView view) {
		return view.countText;
	}

	public static TextView getCouponText(WeShopOrderSubmitView view) {
		return view.couponText;
	}

	public static TextView getScoreInput(WeShopOrderSubmitView view) {
		return view.scoreInput;
	}

	public static EditText getCommentInput(WeShopOrderSubmitView view) {
		return view.commentInput;
	}

	public static TextView getTotalPriceText(WeShopOrderSubmitView view) {
		return view.totalPriceText;
	}

	public static Dialog getCountDialog(WeShopOrderSubmitView view) {
		return view.countDialog;
	}

	public static Dialog setCountDialog(WeShopOrderSubmitView view, Dialog dialog) {
		view.countDialog = dialog;
		return dialog;
	}

	public static long getReceiverId(WeShopOrderSubmitView view) {
		return view.receiverId;
	}

	public static long setReceiverId(WeShopOrderSubmitView view, long receiverId) {
		view.receiverId = receiverId;
		return receiverId;
	}

	public static int getAreaId(WeShopOrderSubmitView view) {
		return view.areaId;
	}

	public static int setAreaId(WeShopOrderSubmitView view, int areaId) {
		view.areaId = areaId;
		return areaId;
	}

	public static int getNewCount(WeShopOrderSubmitView view) {
		return view.newCount;
	}

	public static int setNewCount(WeShopOrderSubmitView view, int count) {
		view.newCount = count;
		return count;
	}

	public static boolean isCountChanged(WeShopOrderSubmitView view) {
		return view.countChanged;
	}

	public static boolean setCountChanged(WeShopOrderSubmitView view, boolean changed) {
		view.countChanged = changed;
		return changed;
	}

	public static int getCouponId(WeShopOrderSubmitView view) {
		return view.couponId;
	}

	public static int setCouponId(WeShopOrderSubmitView view, int couponId) {
		view.couponId = couponId;
		return couponId;
	}

	public static double getFreight(WeShopOrderSubmitView view) {
		return view.freight;
	}

	public static double setFreight(WeShopOrderSubmitView view, double freight) {
		view.freight = freight;
		return freight;
	}

	public static double getScoreDeduction(WeShopOrderSubmitView view) {
		return view.scoreDeduction;
	}

	public static double setScoreDeduction(WeShopOrderSubmitView view, double deduction) {
		view.scoreDeduction = deduction;
		return deduction;
	}

	public static double getTotalPrice(WeShopOrderSubmitView view) {
		return view.totalPrice;
	}

	/**
	 * This only stores the number; the total text changes only when something writes to
	 * totalPriceText.
	 */
	public static double setTotalPrice(WeShopOrderSubmitView view, double totalPrice) {
		view.totalPrice = totalPrice;
		return totalPrice;
	}

	public static String getBuyComment(WeShopOrderSubmitView view) {
		return view.buyComment;
	}

	public static String setBuyComment(WeShopOrderSubmitView view, String comment) {
		view.buyComment = comment;
		return comment;
	}

	public static String getDeliver(WeShopOrderSubmitView view) {
		return view.deliver;
	}
}
