/*
 * Shows a paged list of comments for one action, with a send box beneath it. setData inflates the
 * layout, places a PullListView above the bar and starts the first load. Each load runs
 * CommentListLoadRunnable on a new thread, which reaches the view's state through the static
 * accessors. updateList then hands the stored page back through the handler. The loading flag
 * keeps loads from overlapping: refresh and onLastItem do nothing while it is set, and
 * setLoading(false) also ends a refresh.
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

import unnamed.ActionItem;
import unnamed.AdapterCallback;
import unnamed.CommentAdapter;
import unnamed.CommentListAppendRunnable;
import unnamed.CommentListLoadRunnable;
import unnamed.CommentListRefreshListener;
import unnamed.CommentPage;
import unnamed.CommentSendClickListener;
import unnamed.DialogDismissListener;
import unnamed.LoadingDialog;

/**
 * The comments on an item (action type 222, with each comment's likes) or on a shop (with replies
 * and the commenters' profiles), 20 a page: drawing the last row pages in more, pulling the list
 * down loads it again. Users delete their own comments; the box below writes a comment or a reply.
 */
public class WeShopCommentListView extends RelativeLayout implements AdapterCallback {
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Created along with the view, so it posts to the looper of the thread that constructs the
	 * view; the runnables passed by updateList run on that thread.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private PullListView commentList;
	private CommentAdapter commentAdapter;
	private EditText commentEdit;
	private CommentPage commentPage;
	/**
	 * Comments gathered so far across pages, shared with the runnables through getComments.
	 */
	private ArrayList comments = new ArrayList();
	/**
	 * One-based index of the last page requested; refresh resets it to 1 and onLastItem raises it.
	 */
	private int pageIndex = 1;
	/**
	 * Starts at 1, so no further page is asked for until a load has set a real count.
	 */
	private int pageCount = 1;
	/**
	 * True from the moment a load starts until something calls setLoading(false); while it is set,
	 * refresh and paging do nothing.
	 */
	private boolean loading;
	private boolean refreshing;
	/**
	 * The reply target is kept between picking a comment and sending, and is read and set only
	 * through the accessors below.
	 */
	private String replyPrefix;
	private long replyUserId;
	private long replyCommentId;

	public WeShopCommentListView(Context context) {
		super(context);
	}

	/** Builds the list for the action and loads its first page. */
	public void setData(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		// The dialog is built once here and shared with the runnables through getProgressDialog.
		progressDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_comment_list, this);
		commentEdit = (EditText) findViewById(R.id.comment_list_edit);
		findViewById(R.id.comment_list_send).setOnClickListener(new CommentSendClickListener(this));
		// The list is made in code and added after inflation, with a rule that keeps it above the
		// bar, so the send box stays visible below it.
		commentList = new PullListView(activity);
		commentList.setOnRefreshListener(new CommentListRefreshListener(this));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ABOVE, R.id.comment_list_bar);
		addView(commentList, params);
		// setData must run once before any other method; until then activity, commentList and
		// commentEdit are null.
		load(this);
	}

	private static void load(WeShopCommentListView view) {
		// The flag is raised before the thread starts, so a refresh or last-row event that arrives
		// in between already sees a load in progress.
		view.loading = true;
		new Thread(new CommentListLoadRunnable(view)).start();
	}

	/** Loads the first page again in place of the comments shown. */
	public static void refresh(WeShopCommentListView view) {
		// A pull made while a load runs is dropped rather than queued, and refreshing is left
		// unchanged.
		if (view.loading) {
			return;
		}
		view.refreshing = true;
		view.pageIndex = 1;
		load(view);
	}

	/** Drawing the last row pages in the next page, when there is one. */
	@Override
	public void onLastItem() {
		// Example: with pageCount 3 and pageIndex 2, the index becomes 3 and page 3 loads; on the
		// next last row, 3 < 3 fails and nothing loads. The list's own isLastPage flag also stops
		// paging.
		if (!loading && !commentList.isLastPage && pageIndex < pageCount) {
			pageIndex++;
			load(this);
		}
	}

	/** Shows the page just stored (called on the loading thread). */
	public static void updateList(WeShopCommentListView view) {
		// The append runs later on the handler's thread, not on the caller's.
		view.handler.post(new CommentListAppendRunnable(view));
	}

	/** Shows a message in a dialog with an OK button. */
	public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
		// Tapping OK passes the view to DialogDismissListener.
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.ok, new DialogDismissListener(view)).show();
	}

	public static BaseActivity getHostActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem getAction(WeShopCommentListView view) {
		return view.action;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	/**
	 * The view itself is the callback, since it implements AdapterCallback.
	 */
	public static AdapterCallback getAdapterCallback(WeShopCommentListView view) {
		return view;
	}

	public static PullListView getCommentList(WeShopCommentListView view) {
		return view.commentList;
	}

	public static CommentAdapter getCommentAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static CommentAdapter setCommentAdapter(WeShopCommentListView view, CommentAdapter adapter) {
		return view.commentAdapter = adapter;
	}

	public static EditText getCommentEdit(WeShopCommentListView view) {
		return view.commentEdit;
	}

	public static CommentPage getCommentPage(WeShopCommentListView view) {
		return view.commentPage;
	}

	public static CommentPage setCommentPage(WeShopCommentListView view, CommentPage page) {
		return view.commentPage = page;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static int getPageIndex(WeShopCommentListView view) {
		return view.pageIndex;
	}

	public static int setPageIndex(WeShopCommentListView view, int index) {
		return view.pageIndex = index;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static int setPageCount(WeShopCommentListView view, int count) {
		return view.pageCount = count;
	}

	/** A refresh lasts until its load ends. */
	public static boolean setLoading(WeShopCommentListView view, boolean loading) {
		// Clearing the flag always ends a refresh too, so a finished or failed load cannot leave
		// refreshing set; raising the flag leaves refreshing alone.
		if (!loading) {
			view.refreshing = false;
		}
		return view.loading = loading;
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}

	public static boolean setRefreshing(WeShopCommentListView view, boolean refreshing) {
		return view.refreshing = refreshing;
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static String setReplyPrefix(WeShopCommentListView view, String prefix) {
		return view.replyPrefix = prefix;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static long setReplyUserId(WeShopCommentListView view, long id) {
		return view.replyUserId = id;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static long setReplyCommentId(WeShopCommentListView view, long id) {
		return view.replyCommentId = id;
	}
}
