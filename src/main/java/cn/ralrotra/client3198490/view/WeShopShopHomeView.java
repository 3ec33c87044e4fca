/*
 * Shows a shop's items in a PullListView as rows of two, with paging, a category panel and a
 * widening search box. bind lays out the views from the fetched ShopHomeData and wires the
 * listener classes, which reach the view's state through the static getters and setters. Every
 * fetch goes through load: it marks the view loading, shows the dialog and runs SearchItemsTask on
 * a new thread. That task's side reports back through the setters (pages, loading, rows, adapter).
 * loadGoods starts a new query, while loadMore and refresh repeat the stored category, tag and
 * keywords.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.PullListView;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.ActionItem;
import unnamed.ShopHomeDismissDialogListener;
import unnamed.LoadingDialog;
import unnamed.PanelToggleClickListener;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchExpandClickListener;
import unnamed.SearchItemsTask;
import unnamed.SearchTouchEventHandler;
import unnamed.SearchTouchListener;
import unnamed.SetSearchBoxParamsTask;
import unnamed.ShopCategoryPanel;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeData;
import unnamed.ShopHomeLoadRunnable;
import unnamed.ShopHomePair;
import unnamed.ShopHomePullListener;
import unnamed.ShopHomeScrollCallback;
import unnamed.ShowKeyboardTask;
import unnamed.TouchDispatchListener;

/**
 * A shop's home: its items two to a row, 20 a page (scrolling to the end pages in more, pulling
 * the list down loads it again), the category panel that opens a category's items, and the search
 * box that lists the items matching a word.
 */
public class WeShopShopHomeView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ShopHomeData shopHome;
	private Handler uiHandler = new Handler();
	private LoadingDialog progressDialog;
	private PullListView listView;
	private EditText searchBox;
	private ShopCategoryPanel categoryPanel;
	private ShopHomeAdapter shopAdapter;
	/**
	 * Every item loaded so far, in order; rows is rebuilt from it by buildRows.
	 */
	private ArrayList items = new ArrayList();
	private ArrayList rows = new ArrayList();
	/**
	 * Used by loadMore and refresh; it is changed only through setCategoryId, so loadGoods's cid
	 * is not stored here.
	 */
	private long categoryId;
	private String tag = "";
	private String keywords = "";
	/**
	 * The keywords of the last loadGoods call, which paging and refresh repeat; keywords is a
	 * separate field kept through its own getter and setter.
	 */
	private String lastKeywords = "";
	/**
	 * currentPage is the page requested, and loadedPage the last page received; loadMore asks for
	 * loadedPage + 1.
	 */
	private int currentPage = 1;
	private int loadedPage = 1;
	private int pageCount = 1;
	/**
	 * true for loadMore and refresh and false for loadGoods; other code reads it through
	 * isRefreshing.
	 */
	private boolean refreshing;
	private boolean newSearch;
	private boolean searchExpanded;
	/**
	 * Set by load before its thread starts and cleared only through setLoading; while true,
	 * loadMore and refresh return at once.
	 */
	private boolean loading;

	public WeShopShopHomeView(Context context) {
		super(context);
	}

	/**
	 * Shows the shop's home as the launch task fetched it.
	 */
	public void bind(BaseActivity activity, ActionItem actionItem, ShopHomeData shopHome) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.shopHome = shopHome;
		progressDialog = LoadingDialog.create(activity);
		// The layout must be inflated into this view before the findViewById calls below.
		LayoutInflater.from(activity).inflate(R.layout.weshop_shop_home, this);
		searchBox = (EditText) findViewById(R.id.shop_search_box);
		searchBox.setOnClickListener(new SearchExpandClickListener(this));
		searchBox.setOnEditorActionListener(new SearchEditorActionListener(this));
		RelativeLayout content = (RelativeLayout) findViewById(R.id.shop_home_content);
		listView = new PullListView(activity);
		listView.setOnTouchListener(new SearchTouchListener(this));
		listView.setOnRefreshListener(new ShopHomePullListener(this));
		listView.setScrollCallback(new ShopHomeScrollCallback(this));
		content.addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The list holds the focus until the search box is widened.
		listView.setFocusableInTouchMode(true);
		listView.requestFocus();
		categoryPanel = new ShopCategoryPanel(this, activity);
		categoryPanel.setCategories(activity, shopHome.categories);
		content.addView(categoryPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		findViewById(R.id.shop_search_bar).setOnTouchListener(new SearchBoxTouchListener(this));
		findViewById(R.id.shop_category_button).setOnClickListener(new PanelToggleClickListener(categoryPanel));
		// Touches on the whole activity content go through SearchTouchEventHandler, not just
		// touches on this view.
		activity.contentLayout.setOndispatchTouchEvent(new TouchDispatchListener(new SearchTouchEventHandler(this)));
		// An empty name keeps the title the activity already has; shopName must not be null.
		if (!shopHome.shopName.equals("")) {
			activity.setHeaderTitle(shopHome.shopName, null);
		}
		items.addAll(shopHome.items);
		rows = buildRows(this, items);
		loadedPage = shopHome.page.currentPage;
		pageCount = shopHome.page.pageCount;
		// For example, page 1 of 3 leaves isLastPage false so scrolling pages in more, while page
		// 3 of 3 sets it true.
		listView.isLastPage = loadedPage >= pageCount;
		shopAdapter = new ShopHomeAdapter(this, activity, rows);
		listView.setAdapter(shopAdapter);
	}

	/**
	 * Lists the first page of the items in a category, with a tag and keywords (empty: any).
	 */
	public void loadGoods(long cid, String tag, String keywords) {
		this.tag = tag;
		lastKeywords = keywords;
		// Only items is cleared here; rows and the adapter keep showing the old list until the
		// load replaces them.
		items.clear();
		currentPage = 1;
		refreshing = false;
		load(this, cid, tag, keywords);
	}

	private static void load(WeShopShopHomeView view, long cid, String tag, String keywords) {
		// loading is set before the thread starts, so a second scroll or pull in the meantime is
		// ignored.
		view.loading = true;
		view.progressDialog.show();
		// The fetch runs off the main thread; ShopHomeLoadRunnable wraps SearchItemsTask, and
		// their side updates the view through the setters.
		new Thread(new ShopHomeLoadRunnable(view, new SearchItemsTask(view, cid, tag, keywords))).start();
	}

	/** Pages in the next page of the items shown, once the list's end is reached. */
	public static void loadMore(WeShopShopHomeView view) {
		// Three stops apply: a load already running, the list marked as last page, or no page
		// left. For example, loadedPage 2 of 2 returns here, and 1 of 3 requests page 2.
		if (view.loading || view.listView.isLastPage || view.loadedPage >= view.pageCount) {
			return;
		}
		view.currentPage = view.loadedPage + 1;
		view.refreshing = true;
		load(view, view.categoryId, view.tag, view.lastKeywords);
	}

	/** Loads the items shown again from their first page. */
	public static void refresh(WeShopShopHomeView view) {
		if (view.loading) {
			return;
		}
		// The old items are dropped before page 1 comes back, so the reload replaces the list
		// instead of adding to it.
		view.items.clear();
		view.currentPage = 1;
		view.refreshing = true;
		load(view, view.categoryId, view.tag, view.lastKeywords);
	}

	/** Pairs the items into rows of two; an odd last item is alone in its row. */
	public static ArrayList buildRows(WeShopShopHomeView view, ArrayList list) {
		ArrayList pairs = new ArrayList();
		// For example, 5 items make 3 rows, (0,1), (2,3) and (4,null); an empty list gives no
		// rows.
		for (int i = 0; i < list.size(); i += 2) {
			ShopHomePair pair = new ShopHomePair(view);
			pair.first = (unnamed.ItemInfo) list.get(i);
			pair.second = i + 1 < list.size() ? (unnamed.ItemInfo) list.get(i + 1) : null;
			pairs.add(pair);
		}
		return pairs;
	}

	/** Widens the search box over the bar and brings up the keyboard. */
	public static void expandSearchView(WeShopShopHomeView view) {
		// Repeated taps do nothing until resetSearchView clears searchExpanded.
		if (view.searchExpanded) {
			return;
		}
		view.searchExpanded = true;
		// The category panel is closed first so it does not cover the widened box.
		hideCategoryPanel(view);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.searchBox.getLayoutParams();
		params.width = LayoutParams.MATCH_PARENT;
		// The params object is changed in place and handed to SetSearchBoxParamsTask on uiHandler
		// instead of being set here.
		view.uiHandler.post(new SetSearchBoxParamsTask(view, params));
		view.searchBox.setFocusable(true);
		view.searchBox.setFocusableInTouchMode(true);
		view.searchBox.requestFocus();
		// Timer(true) runs on a daemon thread, so ShowKeyboardTask runs 300 ms later off the main
		// thread, after the focus request above.
		new Timer(true).schedule(new ShowKeyboardTask(view), 300);
	}

	private static void hideCategoryPanel(WeShopShopHomeView view) {
		view.categoryPanel.hide();
	}

	/** Narrows the search box back and empties it. */
	public static void resetSearchView(WeShopShopHomeView view) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.searchBox.getLayoutParams();
		params.width = LayoutParams.WRAP_CONTENT;
		view.searchBox.setText("");
		// Unlike expandSearchView, the narrowed params are applied at once.
		view.searchBox.setLayoutParams(params);
		view.searchBox.setFocusable(false);
		// Clearing the flag lets the next tap widen the box again.
		view.searchExpanded = false;
	}

	/** Shows a message in a dialog with an OK button. */
	public static void showMessage(WeShopShopHomeView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.ok, new ShopHomeDismissDialogListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopShopHomeView view) {
		return view.actionItem;
	}

	public static Handler getUiHandler(WeShopShopHomeView view) {
		return view.uiHandler;
	}

	public static LoadingDialog getProgressDialog(WeShopShopHomeView view) {
		return view.progressDialog;
	}

	public static PullListView getListView(WeShopShopHomeView view) {
		return view.listView;
	}

	public static EditText getSearchBox(WeShopShopHomeView view) {
		return view.searchBox;
	}

	public static ShopCategoryPanel getCategoryPanel(WeShopShopHomeView view) {
		return view.categoryPanel;
	}

	public static ShopHomeAdapter getShopAdapter(WeShopShopHomeView view) {
		return view.shopAdapter;
	}

	public static ShopHomeAdapter setShopAdapter(WeShopShopHomeView view, ShopHomeAdapter adapter) {
		return view.shopAdapter = adapter;
	}

	public static ArrayList getItems(WeShopShopHomeView view) {
		return view.items;
	}

	public static ArrayList getRows(WeShopShopHomeView view) {
		return view.rows;
	}

	public static ArrayList setRows(WeShopShopHomeView view, ArrayList rows) {
		return view.rows = rows;
	}

	public static long getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static long setCategoryId(WeShopShopHomeView view, long id) {
		return view.categoryId = id;
	}

	public static String getKeywords(WeShopShopHomeView view) {
		return view.keywords;
	}

	public static String setKeywords(WeShopShopHomeView view, String keywords) {
		return view.keywords = keywords;
	}

	public static int getCurrentPage(WeShopShopHomeView view) {
		return view.currentPage;
	}

	public static int setCurrentPage(WeShopShopHomeView view, int page) {
		return view.currentPage = page;
	}

	public static int setLoadedPage(WeShopShopHomeView view, int page) {
		return view.loadedPage = page;
	}

	public static int getPageCount(WeShopShopHomeView view) {
		return view.pageCount;
	}

	public static int setPageCount(WeShopShopHomeView view, int count) {
		return view.pageCount = count;
	}

	public static boolean isRefreshing(WeShopShopHomeView view) {
		return view.refreshing;
	}

	public static boolean setRefreshing(WeShopShopHomeView view, boolean refreshing) {
		return view.refreshing = refreshing;
	}

	public static boolean isNewSearch(WeShopShopHomeView view) {
		return view.newSearch;
	}

	public static boolean setNewSearch(WeShopShopHomeView view, boolean newSearch) {
		return view.newSearch = newSearch;
	}

	public static boolean setLoading(WeShopShopHomeView view, boolean loading) {
		return view.loading = loading;
	}

	public static boolean setSearchExpanded(WeShopShopHomeView view, boolean expanded) {
		return view.searchExpanded = expanded;
	}

	/** The list's width, which the rows split between their two items. */
	public static int getContentWidth(WeShopShopHomeView view) {
		// Before layout the list's width is 0, so the screen width stands in; for example, 0 gives
		// screenWidth, and 720 gives 720.
		return view.listView.getWidth() > 0 ? view.listView.getWidth() : view.activity.screenWidth;
	}
}
