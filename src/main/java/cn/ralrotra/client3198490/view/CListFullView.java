/*
 * Runs paged loading through shared state. setData and refresh set busy and start ListLoadTask on
 * a new thread. setResult and onPageLoaded take in a fetched page, and ListDataUpdater then
 * changes the rows on the UI thread. The page counters, the clear flag and busy are read and
 * written by those helper classes through static accessors, and busy is what keeps two loads from
 * running at once.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.PullListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ContentListResult;
import unnamed.ListDataUpdater;
import unnamed.ListLoadCallback;
import unnamed.ListLoadTask;
import unnamed.ListRefreshCallback;
import unnamed.ListScrollListener;
import unnamed.LoadResult;
import unnamed.Reloadable;

/**
 * A channel's list over the full width, in one of two row kinds: content items (title and
 * description beside a picture) or image items (a picture as wide as the list). Scrolling to the
 * end pages in more; pulling the list down loads it again from page 1.
 */
public class CListFullView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private String url;
	private ContentListResult result;
	private PullListView listView;
	private View loadingView;
	private TextView footerView;
	private ArrayList feedItems = new ArrayList();
	private ArrayList photoItems = new ArrayList();
	/**
	 * 1-based; nextPage advances it before the next load, and refresh puts it back to 1.
	 */
	private int pageIndex = 1;
	/**
	 * Stays 1 until a page reports a positive count.
	 */
	private int pageCount = 1;
	/**
	 * Rows per page, fixed at 20 here.
	 */
	private int pageSize = 20;
	/**
	 * -1 until it is set, and reset to -1 by refresh.
	 */
	private int lastPosition = -1;
	/**
	 * True from the start of a load until it ends; refresh does nothing while it is set.
	 */
	private boolean busy;
	/**
	 * Set by refresh; read and cleared through isClearPending and setClearPending.
	 */
	private boolean clearPending;
	private boolean loadPending = true;
	private Handler handler = new Handler();
	private ListLoadTask loadTask;
	private Reloadable loadCallback;

	public CListFullView(Context context) {
		super(context);
	}

	/**
	 * Builds the list for the action and fetches its first page.
	 */
	public void setData(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		this.url = ApiClient.listUrl(activity, action);
		this.loadTask = new ListLoadTask(this);
		this.loadCallback = new ListLoadCallback(this);
		setOrientation(VERTICAL);
		listView = new PullListView(activity);
		listView.setScrollCallback(new ListScrollListener(this));
		listView.setOnRefreshListener(new ListRefreshCallback(this));
		// Height 0 with weight 1 gives the list all the space left over by the loading text and
		// the footer below it.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		// Below the list rather than in it: the updater reads the list's own adapter.
		TextView loading = new TextView(activity);
		loading.setGravity(Gravity.CENTER);
		loading.setPadding(0, 20, 0, 20);
		loading.setText(R.string.list_loading);
		loadingView = loading;
		addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		footerView = new TextView(activity);
		footerView.setGravity(Gravity.CENTER);
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Marked busy before the first fetch starts, so refresh ignores calls until that load
		// ends.
		busy = true;
		new Thread(loadTask).start();
	}

	/**
	 * Loads the list again from page 1, replacing its rows, unless a load is running.
	 */
	public static void refresh(CListFullView view) {
		if (view.busy) {
			return;
		}
		view.pageIndex = 1;
		view.lastPosition = -1;
		view.clearPending = true;
		// The loading text comes back for the reload.
		view.loadingView.setVisibility(View.VISIBLE);
		view.busy = true;
		new Thread(view.loadTask).start();
	}

	/**
	 * Called on the worker thread once a page has arrived: the rows are updated on the UI thread.
	 */
	public static void onPageLoaded(CListFullView view) {
		// Only posts the update, because the rows must not be touched from the worker thread.
		view.handler.post(new ListDataUpdater(view));
	}

	/**
	 * A failed status: the loading view goes and the footer is brought up to date.
	 */
	public void showStatus(LoadResult status) {
		loadingView.setVisibility(View.GONE);
		// Clearing busy lets the next refresh or page load start.
		busy = false;
		loadCallback.load();
	}

	/**
	 * Tells whether more pages follow.
	 */
	public static void updateFooter(CListFullView view) {
		// pageIndex 2 of 3 shows more; 3 of 3, or an index past the count, shows the end.
		view.footerView.setText(view.pageIndex < view.pageCount ? R.string.list_more : R.string.list_end);
	}

	public static int nextPage(CListFullView view) {
		// Pre-increment returns the new index, so from 1 it returns 2.
		return ++view.pageIndex;
	}

	/**
	 * Returns the activity given to setData, or null before setData is called.
	 */
	public static Context getContext(CListFullView view) {
		return view.activity;
	}

	public static ArrayList getFeedItems(CListFullView view) {
		return view.feedItems;
	}

	public static ArrayList getPhotoItems(CListFullView view) {
		return view.photoItems;
	}

	/**
	 * Always the same row layout, whatever the row kind.
	 */
	public static int getRowLayout(CListFullView view) {
		return R.layout.gallery_view_row;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static int getLastPosition(CListFullView view) {
		return view.lastPosition;
	}

	public static int setLastPosition(CListFullView view, int value) {
		return view.lastPosition = value;
	}

	public static PullListView getListView(CListFullView view) {
		return view.listView;
	}

	public static ContentListResult getLoadResult(CListFullView view) {
		return view.result;
	}

	/**
	 * Keeps the fetched page and its page count.
	 */
	public static ContentListResult setResult(CListFullView view, ContentListResult result) {
		view.result = result;
		// A count of 0 or less keeps the previous one, so with no count ever reported, pageIndex 1
		// still reads as the last page.
		if (result.pageInfo.pageCount > 0) {
			view.pageCount = result.pageInfo.pageCount;
		}
		return result;
	}

	public static Runnable getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	public static View getLoadingView(CListFullView view) {
		return view.loadingView;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static int getPageIndex(CListFullView view) {
		return view.pageIndex;
	}

	public static int getPageSize(CListFullView view) {
		return view.pageSize;
	}

	public static String getUrl(CListFullView view) {
		return view.url;
	}

	public static boolean isClearPending(CListFullView view) {
		return view.clearPending;
	}

	public static boolean setClearPending(CListFullView view, boolean value) {
		return view.clearPending = value;
	}

	public static boolean isLoading(CListFullView view) {
		return view.busy;
	}

	public static boolean setBusy(CListFullView view, boolean value) {
		return view.busy = value;
	}

	public static boolean setLoadPending(CListFullView view, boolean value) {
		return view.loadPending = value;
	}
}
