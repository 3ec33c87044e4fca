/*
 * Shows a channel's grid as a vertical layout built in code: a hidden horizontal strip of actions
 * above a three-column grid. setData copies the action as the request and runs the load task on a
 * new thread. postRefresh hands each arrived page to the UI thread. page, lastVisibleIndex and
 * shouldClear tell the helpers which page to fetch and whether the grid starts afresh. Selecting
 * an action in the strip replaces the request with a copy of that action and starts again from
 * page 1. copy is also what the two other list views use to keep their requests apart from the
 * actions they were given.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.EmptyTouchListener;
import unnamed.ContentListResult;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.GridChoiceListener;
import unnamed.ItemSelectionListener;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ScrollLoadListener;

/**
 * A channel's grid: a strip of actions on top, and below it square cells of either its content
 * items (tapping one opens it) or its categories (tapping one loads that category into the grid).
 * Choosing an action of the strip loads that action's grid. Scrolling to the end pages in more.
 */
public class CListGridView extends LinearLayout {
	/**
	 * Sets the grid's column count and divides the screen width in getCellSize, so cells come out
	 * square in width terms.
	 */
	private static final int COLUMNS = 3;
	private BaseActivity activity;
	private ActionItem request;
	private ActionItem selectedAction;
	private ContentListResult pageData;
	/**
	 * The selection in this strip, reported through the item selection listener, is what changes
	 * the grid's request.
	 */
	private Gallery headerView;
	private GridView gridView;
	private ArrayList headerItems = new ArrayList();
	private ActionListAdapter headerAdapter;
	private ArrayList contentItems = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	private int page = 1;
	/**
	 * -1 means nothing has been recorded yet; onActionSelected resets it to -1.
	 */
	private int lastVisibleIndex = -1;
	private int selectedIndex;
	private boolean loading;
	/**
	 * Set when a new action is chosen so that helpers treat the next page as a fresh start; read
	 * and cleared through the accessors.
	 */
	private boolean shouldClear;
	/**
	 * Starts true and is changed only through setInitialLoad.
	 */
	private boolean initialLoad = true;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private GridLoadTask loadTask;

	public CListGridView(Context context) {
		super(context);
	}

	/**
	 * Builds the grid for the action and fetches its first page.
	 */
	public void setData(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.request = copy(action);
		this.loadTask = new GridLoadTask(this);
		this.progressDialog = LoadingDialog.create(activity);
		setOrientation(VERTICAL);
		headerView = new Gallery(activity);
		headerAdapter = new ActionListAdapter(this, headerItems);
		headerView.setAdapter(headerAdapter);
		headerView.setOnItemSelectedListener(new ItemSelectionListener(this));
		// Stays hidden until a page supplies actions for the strip.
		headerView.setVisibility(View.GONE);
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gridView = new GridView(activity);
		gridView.setNumColumns(COLUMNS);
		gridView.setOnScrollListener(new ScrollLoadListener(this));
		gridView.setOnTouchListener(new EmptyTouchListener(this));
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressDialog.show();
		// The first fetch starts at once, for page 1 of the copied request.
		new Thread(loadTask).start();
	}

	/** A copy of an action, so that a category choice does not change the action it came from. */
	static ActionItem copy(ActionItem action) {
		// Only these seven fields are carried over, each by plain assignment, so an object field
		// still refers to the same object as in the source.
		ActionItem copy = new ActionItem();
		copy.type = action.type;
		copy.zid = action.zid;
		copy.actionId = action.actionId;
		copy.sourceId = action.sourceId;
		copy.actionParam = action.actionParam;
		copy.title = action.title;
		copy.displayType = action.displayType;
		return copy;
	}

	/**
	 * The first page's strip of actions.
	 */
	public void showHeader(ArrayList header) {
		updateHeader(this, header);
	}

	/**
	 * Replaces the strip's actions with the page's, when the page has any.
	 */
	public static void updateHeader(CListGridView view, ArrayList header) {
		// An empty list keeps the strip's current actions, and a strip never shown stays hidden.
		if (header.size() > 0) {
			view.headerItems.clear();
			view.headerItems.addAll(header);
			view.headerAdapter.notifyDataSetChanged();
			view.headerView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A failed status: offers the status's actions and, unless it forbids it, a refresh.
	 */
	public void showError(BaseActivity activity, LoadResult status) {
		// The progress dialog is dismissed here, before the choice dialog appears.
		progressDialog.dismiss();
		loading = false;
		// One slot per action, plus one for refresh unless retry is disabled; for example, no
		// actions with refresh allowed gives a single choice.
		CharSequence[] choices = new CharSequence[status.actions.size() + (status.retryDisabled ? 0 : 1)];
		for (int i = 0; i < status.actions.size(); i++) {
			choices[i] = status.actions.get(i).title;
		}
		if (!status.retryDisabled) {
			choices[status.actions.size()] = activity.getString(R.string.list_refresh);
		}
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(choices, new GridChoiceListener(this, status, activity, choices)).show();
	}

	/**
	 * The strip's chosen action becomes the grid's request, and its grid is loaded from page 1.
	 */
	public static void onActionSelected(CListGridView view) {
		// indexOf compares with equals and gives -1 for an action that is not in the strip.
		view.selectedIndex = view.headerItems.indexOf(view.selectedAction);
		view.headerAdapter.notifyDataSetChanged();
		// A copy again, so a later change to the request leaves the strip's action unchanged.
		view.request = copy(view.selectedAction);
		// Page, last index and the clear flag are reset before the thread starts, so the task
		// fetches page 1 of the new request.
		view.page = 1;
		view.lastVisibleIndex = -1;
		view.shouldClear = true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/**
	 * Called on the worker thread once a page has arrived.
	 */
	public static void postRefresh(CListGridView view) {
		// The update is posted to the handler, so the grid changes only on the thread that created
		// the view.
		view.handler.post(new GridRefreshTask(view));
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static int getCellSize(CListGridView view) {
		// For example, a 720-pixel screen gives 240-pixel cells; any remainder of the division is
		// dropped.
		return view.activity.screenWidth / COLUMNS;
	}

	public static ArrayList getContentItems(CListGridView view) {
		return view.contentItems;
	}

	public static ArrayList getImageItems(CListGridView view) {
		return view.imageItems;
	}

	public static String getExtraParams(CListGridView view) {
		return "";
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	public static Handler getHandler(CListGridView view) {
		return view.handler;
	}

	public static int getLastVisibleIndex(CListGridView view) {
		return view.lastVisibleIndex;
	}

	public static int setLastVisibleIndex(CListGridView view, int value) {
		return view.lastVisibleIndex = value;
	}

	public static Runnable getLoadTask(CListGridView view) {
		return view.loadTask;
	}

	public static int getPage(CListGridView view) {
		return view.page;
	}

	public static int setPage(CListGridView view, int value) {
		return view.page = value;
	}

	public static int nextPage(CListGridView view) {
		// Increments before returning, so when page is 1 the call gives 2.
		return ++view.page;
	}

	public static int getPageCount(CListGridView view) {
		// Until page data has been stored, the count is taken as 1.
		return view.pageData == null ? 1 : view.pageData.pageInfo.pageCount;
	}

	public static ContentListResult getPageData(CListGridView view) {
		return view.pageData;
	}

	public static ContentListResult setPageData(CListGridView view, ContentListResult pageData) {
		return view.pageData = pageData;
	}

	public static LoadingDialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static ActionItem getRequest(CListGridView view) {
		return view.request;
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static ActionItem setSelectedAction(CListGridView view, ActionItem action) {
		return view.selectedAction = action;
	}

	public static boolean isLoading(CListGridView view) {
		return view.loading;
	}

	public static boolean setLoading(CListGridView view, boolean value) {
		return view.loading = value;
	}

	public static boolean shouldClear(CListGridView view) {
		return view.shouldClear;
	}

	public static boolean setShouldClear(CListGridView view, boolean value) {
		return view.shouldClear = value;
	}

	public static boolean setInitialLoad(CListGridView view, boolean value) {
		return view.initialLoad = value;
	}
}
