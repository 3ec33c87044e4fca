/*
 * Shows a channel's items as a vertical layout built in code: a hidden grid of tabs above a
 * two-column grid of items, with a reload text for when the grid is empty. Two forms of the action
 * are kept. action, as given, supplies the display type. request is a copy that the load task
 * fetches and that a tab choice replaces. The task runs on a new thread, and onLoadSucceeded posts
 * the grid update to the UI thread. page, lastPosition and clearOnLoad tell the helpers which page
 * to fetch and whether the grid starts afresh, and helpers reach every field through the static
 * accessors.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CListGridRefresher;
import unnamed.ContentLoader;
import unnamed.ContentListResult;
import unnamed.GridLoadCallback;
import unnamed.GridReloadCallback;
import unnamed.GridScrollListener;
import unnamed.ItemChoiceListener;
import unnamed.ItemListAdapter;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.Reloadable;
import unnamed.TabAdapter;
import unnamed.TriggerClickListener;

/**
 * A channel's grid of pictures with titles, in two columns, under a strip of tabs. Each tab loads
 * its own items; tapping a picture of an image grid loads the list it leads to. Scrolling to the
 * end pages in more.
 */
public class CListGridImgTxtView extends LinearLayout {
	/**
	 * Used both for the grid's column count and in getColumnWidth, so the cell width always
	 * matches the columns.
	 */
	private static final int COLUMNS = 2;
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * What the load task fetches; a copy, so a tab choice replaces it without touching action.
	 */
	private ActionItem request;
	private ActionItem selectedTab;
	private ContentListResult pageData;
	private GridView tabView;
	private TabAdapter tabAdapter;
	private ArrayList tabs = new ArrayList();
	private GridView gridView;
	private TextView emptyView;
	private ArrayList items = new ArrayList();
	private ArrayList images = new ArrayList();
	private int page = 1;
	/**
	 * -1 means no position has been recorded yet; refreshGrid resets it to -1 on each fresh start.
	 */
	private int lastPosition = -1;
	private int selectedTabIndex;
	private boolean loading;
	/**
	 * Set by refreshGrid so that helpers treat the next page as a fresh start; it is read and
	 * cleared through the accessors.
	 */
	private boolean clearOnLoad;
	private boolean firstLoad = true;
	/**
	 * Created on the thread that builds the view, which is where posted grid updates run.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private ContentLoader loadTask;
	/**
	 * Runs when the view comes back on screen after its grid has an item adapter.
	 */
	private Reloadable loadCallback;

	public CListGridImgTxtView(Context context) {
		super(context);
	}

	/**
	 * Builds the grid for the action and fetches its first page.
	 */
	public void setData(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		this.request = CListGridView.copy(action);
		this.loadTask = new ContentLoader(this);
		this.loadCallback = new GridLoadCallback(this);
		this.progressDialog = LoadingDialog.create(activity);
		setOrientation(VERTICAL);
		tabView = new GridView(activity);
		tabAdapter = new TabAdapter(this, tabs);
		tabView.setAdapter(tabAdapter);
		// Stays hidden until a page names at least one tab.
		tabView.setVisibility(View.GONE);
		addView(tabView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gridView = new GridView(activity);
		gridView.setNumColumns(COLUMNS);
		gridView.setOnScrollListener(new GridScrollListener(this));
		emptyView = new TextView(activity);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setText(R.string.list_reload);
		emptyView.setOnClickListener(new TriggerClickListener(new GridReloadCallback(this)));
		addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Added before the grid and registered as its empty view, so tapping the text shown in
		// place of an empty grid runs the reload callback.
		gridView.setEmptyView(emptyView);
		progressDialog.show();
		// The first fetch starts at once, for page 1 of the request copied above.
		new Thread(loadTask).start();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Back on screen: the grid shows the items as they are now.
		if (visibility == View.VISIBLE && gridView != null && gridView.getAdapter() instanceof ItemListAdapter) {
			loadCallback.load();
		}
	}

	/**
	 * The first page: the tabs it names are shown.
	 */
	public void initTabs(ArrayList header) {
		updateTabs(this, header);
	}

	/**
	 * Replaces the tabs with the page's, when the page names any.
	 */
	public static void updateTabs(CListGridImgTxtView view, ArrayList header) {
		// A page without tabs keeps the current ones, and a strip never shown stays hidden.
		if (header.size() > 0) {
			view.tabs.clear();
			view.tabs.addAll(header);
			// One column per tab, so the tabs fill a single row.
			view.tabView.setNumColumns(header.size());
			view.tabAdapter.notifyDataSetChanged();
			view.tabView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A failed status: offers the status's actions and, unless it forbids it, a retry.
	 */
	public void showResultError(BaseActivity activity, LoadResult status) {
		loading = false;
		// One slot per action, plus one for retry unless it is disabled; for example, 3 actions
		// without retry give exactly 3 choices.
		CharSequence[] choices = new CharSequence[status.actions.size() + (status.retryDisabled ? 0 : 1)];
		for (int i = 0; i < status.actions.size(); i++) {
			choices[i] = status.actions.get(i).title;
		}
		if (!status.retryDisabled) {
			choices[status.actions.size()] = activity.getString(R.string.btn_retry);
		}
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(choices, new ItemChoiceListener(this, status, activity, choices)).show();
	}

	/**
	 * Called on the worker thread once a page has arrived.
	 */
	public static void onLoadSucceeded(CListGridImgTxtView view) {
		// The update is posted to the handler, so the grid changes only on the thread that owns
		// it.
		view.handler.post(new CListGridRefresher(view));
	}

	/**
	 * The chosen tab becomes the request, and its items are loaded from page 1.
	 */
	public static void reloadTab(CListGridImgTxtView view) {
		// A tab that indexOf cannot find gives -1.
		view.selectedTabIndex = view.tabs.indexOf(view.selectedTab);
		view.tabAdapter.notifyDataSetChanged();
		// The tab is copied, so later changes to the request leave the tab in the list unchanged.
		view.request = CListGridView.copy(view.selectedTab);
		// The tab index and request are updated even when refreshGrid returns early because a
		// fetch is marked running.
		refreshGrid(view);
	}

	/**
	 * Loads the current request again from page 1, replacing the grid's entries.
	 */
	public static void refreshGrid(CListGridImgTxtView view) {
		// No fetch starts while loading is true.
		if (view.loading) {
			return;
		}
		// Page, last position and the clear flag are reset before the thread starts, so the task
		// fetches page 1 of the current request.
		view.page = 1;
		view.lastPosition = -1;
		view.clearOnLoad = true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	public static int nextPage(CListGridImgTxtView view) {
		// Increments before returning, so when page is 1 the call gives 2.
		return ++view.page;
	}

	public static int getColumnWidth(CListGridImgTxtView view) {
		// For example, a 720-pixel screen gives 360 per column; an odd width drops the remainder.
		return view.activity.screenWidth / COLUMNS;
	}

	public static int getDisplayMode(CListGridImgTxtView view) {
		return view.action.displayType;
	}

	public static ItemListAdapter getGridAdapter(CListGridImgTxtView view) {
		// Casts whatever adapter the grid holds; before any is set this is null.
		return (ItemListAdapter) view.gridView.getAdapter();
	}

	public static GridView getGridView(CListGridImgTxtView view) {
		return view.gridView;
	}

	public static Handler getHandler(CListGridImgTxtView view) {
		return view.handler;
	}

	public static BaseActivity getHostActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	public static ArrayList getImages(CListGridImgTxtView view) {
		return view.images;
	}

	public static ArrayList getItems(CListGridImgTxtView view) {
		return view.items;
	}

	public static int getLastPosition(CListGridImgTxtView view) {
		return view.lastPosition;
	}

	public static int setLastPosition(CListGridImgTxtView view, int value) {
		return view.lastPosition = value;
	}

	public static Runnable getLoadTask(CListGridImgTxtView view) {
		return view.loadTask;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static int setPage(CListGridImgTxtView view, int value) {
		return view.page = value;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		// Until page data has been stored, the count is taken as 1.
		return view.pageData == null ? 1 : view.pageData.pageInfo.pageCount;
	}

	public static ContentListResult getPageData(CListGridImgTxtView view) {
		return view.pageData;
	}

	public static ContentListResult setPageData(CListGridImgTxtView view, ContentListResult pageData) {
		return view.pageData = pageData;
	}

	public static String getParams(CListGridImgTxtView view) {
		return "";
	}

	public static LoadingDialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	public static ActionItem getRequest(CListGridImgTxtView view) {
		return view.request;
	}

	public static int getSelectedTabIndex(CListGridImgTxtView view) {
		return view.selectedTabIndex;
	}

	public static ActionItem setSelectedTab(CListGridImgTxtView view, ActionItem tab) {
		return view.selectedTab = tab;
	}

	public static boolean isClearOnLoad(CListGridImgTxtView view) {
		return view.clearOnLoad;
	}

	public static boolean setClearOnLoad(CListGridImgTxtView view, boolean value) {
		return view.clearOnLoad = value;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static boolean setLoading(CListGridImgTxtView view, boolean value) {
		return view.loading = value;
	}

	public static boolean setFirstLoad(CListGridImgTxtView view, boolean value) {
		return view.firstLoad = value;
	}
}
