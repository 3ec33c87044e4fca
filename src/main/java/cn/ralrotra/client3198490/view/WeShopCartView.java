/*
 * Shows the shopping cart: bind inflates the layout, wires select-all and settle, registers for
 * activity results and loads the cart. Rows are CartItem entries; a null price marks a seller
 * header row, and a priced row is an item that carries groupId, count and selected.
 * updateSelection recomputes header choices, the total and the select-all image from those flags.
 * Count changes and deletes go through update, which runs CartUpdateTask on a new thread. The
 * adapter field is static and shared by every instance, and the static accessors let the tasks and
 * listeners reach the view's state.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CartResult;
import unnamed.AppUtils;
import unnamed.CartAdapter;
import unnamed.CartItem;
import unnamed.CartLoadTask;
import unnamed.CartRefreshTask;
import unnamed.CartSelectAllClickListener;
import unnamed.CartSettleClickListener;
import unnamed.CartUpdateTask;
import unnamed.LoadingDialog;
import unnamed.ShopCartResultListener;

/**
 * The shopping cart (action type 200014): the items grouped by seller (a header row per seller
 * when there are several), each with its count, which a tap on it changes, and its delete entry.
 * Items are chosen one by one, by seller or all at once; the total of the chosen ones shows at
 * the bottom, whose button orders them (WeShopOrderCartView, request 60123).
 */
public class WeShopCartView extends LinearLayout {
	/**
	 * Shown on the select-all image when every item is chosen; UNSELECTED_IMAGE otherwise.
	 */
	private static final int SELECTED_IMAGE = 2130837685;
	private static final int UNSELECTED_IMAGE = 2130837742;

	/**
	 * Static, so one adapter is shared by every cart view; updateSelection needs it set through
	 * setCartAdapter first.
	 */
	private static CartAdapter cartAdapter;

	/** Whether the row at each position is chosen; each new CartAdapter starts it all false. */
	public HashMap<Integer, Boolean> selectionMap = new HashMap<Integer, Boolean>();
	private BaseActivity activity;
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private ListView cartListView;
	private TextView totalPriceText;
	private ImageView selectAllImage;
	private CartResult cartResult;
	private ArrayList<CartItem> cartItems = new ArrayList<CartItem>();
	/** The row whose count was touched last (-1 for none) and its count at that moment. */
	private int focusedPosition = -1;
	private int focusedCount;
	/** Set when a screen opened from the cart may change it: the cart loads again on return. */
	private boolean needRefresh;

	public WeShopCartView(Context context) {
		super(context);
	}

	/**
	 * Must run before the other methods, since they use the views and dialog made here.
	 */
	public void bind(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_cart, this);
		cartListView = (ListView) findViewById(R.id.cart_list);
		totalPriceText = (TextView) findViewById(R.id.cart_total);
		selectAllImage = (ImageView) findViewById(R.id.cart_select_all);
		selectAllImage.setOnClickListener(new CartSelectAllClickListener(this));
		findViewById(R.id.cart_settle).setOnClickListener(new CartSettleClickListener(this));
		// Results of activities started from this activity, such as the order screen, go to
		// ShopCartResultListener for this view.
		BaseActivity.setActivityResultListener(activity, new ShopCartResultListener(this));
		reloadCart(this);
	}

	/** Loads the cart from the server and shows it; without a network only says so. */
	public static void reloadCart(WeShopCartView view) {
		// Any pending count focus is dropped whenever the cart loads again.
		view.focusedPosition = -1;
		// Without a network only the no-network note stays visible; the empty note and bottom bar
		// are hidden and nothing is loaded.
		if (!AppUtils.isNetworkAvailable(view.activity)) {
			view.findViewById(R.id.cart_no_network).setVisibility(View.VISIBLE);
			view.findViewById(R.id.cart_empty).setVisibility(View.GONE);
			view.findViewById(R.id.cart_bottom_layout).setVisibility(View.GONE);
			return;
		}
		// Posted to the handler rather than started on a thread.
		view.handler.post(new CartLoadTask(view));
	}

	/** Shows the cart that CartLoadTask loaded (CartRefreshTask shows the empty note for none). */
	public static void showCart(WeShopCartView view) {
		view.findViewById(R.id.cart_empty).setVisibility(View.GONE);
		view.findViewById(R.id.cart_no_network).setVisibility(View.GONE);
		view.findViewById(R.id.cart_top_title).setVisibility(View.VISIBLE);
		view.findViewById(R.id.cart_bottom_layout).setVisibility(View.VISIBLE);
		// The rows are refreshed in a later post, after the visibility changes above take effect.
		view.handler.post(new CartRefreshTask(view));
	}

	/**
	 * After a change of the choice: a seller's header is chosen when all his items are, the rows
	 * are drawn again and the total of the chosen items (price times count) follows.
	 */
	public static void updateSelection(WeShopCartView view) {
		double total = 0;
		// An empty cart leaves this false, so the select-all image shows unselected.
		boolean all = view.cartItems.size() > 0;
		for (int i = 0; i < view.cartItems.size(); i++) {
			CartItem row = view.cartItems.get(i);
			if (row.price == null) {
				// A header row counts as chosen unless some priced item of the same group is
				// unchosen; a group with items A chosen and B not leaves its header unchosen.
				row.selected = true;
				for (CartItem item : view.cartItems) {
					if (item.price != null && item.groupId == row.groupId && !item.selected) {
						row.selected = false;
					}
				}
			} else if (row.selected) {
				// The price is parsed from its string value; "12.50" with count 2 adds 25.00, and
				// a non-numeric value throws NumberFormatException.
				total += Double.parseDouble(row.price.value) * row.count;
			} else {
				// Only unchosen priced items clear the all flag; header rows never do.
				all = false;
			}
			// Keys are row positions, so the map follows the order of cartItems.
			view.selectionMap.put(i, row.selected);
		}
		cartAdapter.notifyDataSetChanged();
		// Always two decimals, so a total of 25 shows as "25.00".
		view.totalPriceText.setText(String.format("%.2f", total));
		view.selectAllImage.setImageResource(all ? SELECTED_IMAGE : UNSELECTED_IMAGE);
	}

	/** Chooses every item, or none when all are chosen already. */
	public static void selectAll(WeShopCartView view) {
		// Header rows take part too; in an empty cart all stays true and the loop below changes
		// nothing.
		boolean all = true;
		for (CartItem item : view.cartItems) {
			all &= item.selected;
		}
		for (CartItem item : view.cartItems) {
			// Headers are set along with items, though updateSelection recomputes them from their
			// groups at once.
			item.selected = !all;
		}
		updateSelection(view);
	}

	/** Orders the chosen items: the order screen gets their cart ids. */
	public static void order(WeShopCartView view) {
		String ids = "";
		for (CartItem item : view.cartItems) {
			if (item.price != null && item.selected) {
				// Builds a comma-separated list such as "3,8,15"; header rows never contribute.
				ids += (ids.equals("") ? "" : ",") + item.id;
			}
		}
		// With nothing chosen a toast asks for a choice and no screen opens.
		if (ids.equals("")) {
			Toast.makeText(view.activity, R.string.cart_choose_items, Toast.LENGTH_SHORT).show();
			return;
		}
		ActionItem action = new ActionItem();
		action.type = ActionLauncher.ORDER_CART;
		action.title = view.activity.getString(R.string.order_cart_title);
		action.actionParam = "CartIds=" + ids;
		Intent intent = new Intent(view.activity, BaseActivity.class);
		intent.putExtra("ActionItem", action);
		// The order screen is another BaseActivity carrying the action under "ActionItem"; request
		// code 60123 comes back with its result.
		view.activity.startActivityForResult(intent, 60123);
	}

	/** Sets an item's count on the server; then the row and the total show it. */
	public static void changeCount(WeShopCartView view, CartItem item, int count) {
		update(view, item, count);
	}

	/** Removes an item from the cart on the server; then the cart loads again. */
	public static void deleteItem(WeShopCartView view, CartItem item) {
		// Deletion is an update to count 0.
		update(view, item, 0);
	}

	/** A change of the cart on the server (count 0 deletes), its answer handled on the UI thread. */
	private static void update(WeShopCartView view, CartItem item, int count) {
		view.loadingDialog.show();
		// Every change starts its own thread; the loading dialog shown just before stays up until
		// something else dismisses it.
		new Thread(new CartUpdateTask(view, item, count)).start();
	}

	public static BaseActivity getBaseActivity(WeShopCartView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopCartView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopCartView view) {
		return view.loadingDialog;
	}

	public static CartAdapter getCartAdapter() {
		return cartAdapter;
	}

	public static CartAdapter setCartAdapter(CartAdapter adapter) {
		cartAdapter = adapter;
		return adapter;
	}

	public static ArrayList<CartItem> getCartItems(WeShopCartView view) {
		return view.cartItems;
	}

	public static ArrayList<CartItem> setCartItems(WeShopCartView view, ArrayList<CartItem> items) {
		view.cartItems = items;
		return items;
	}

	public static ListView getCartListView(WeShopCartView view) {
		return view.cartListView;
	}

	public static CartResult getCartResult(WeShopCartView view) {
		return view.cartResult;
	}

	public static CartResult setCartResult(WeShopCartView view, CartResult result) {
		view.cartResult = result;
		return result;
	}

	public static int getFocusedPosition(WeShopCartView view) {
		return view.focusedPosition;
	}

	public static int setFocusedPosition(WeShopCartView view, int position) {
		view.focusedPosition = position;
		return position;
	}

	public static int getFocusedCount(WeShopCartView view) {
		return view.focusedCount;
	}

	public static int setFocusedCount(WeShopCartView view, int count) {
		view.focusedCount = count;
		return count;
	}

	public static ImageView getSelectAllImage(WeShopCartView view) {
		return view.selectAllImage;
	}

	public static TextView getTotalPriceText(WeShopCartView view) {
		return view.totalPriceText;
	}

	public static boolean isNeedRefresh(WeShopCartView view) {
		return view.needRefresh;
	}

	public static boolean setNeedRefresh(WeShopCartView view, boolean needRefresh) {
		view.needRefresh = needRefresh;
		return needRefresh;
	}
}
