/*
 * Shows a post's detail page in a scroll view whose views are all built in code by init. bind
 * stores the fetched page, resets the list state and runs DetailPageBinder, which fills the views
 * through the static getters. Two runnables made once in init reload the page (LoadWeiboTask) or
 * fetch a tab's next page (LoadDetailTask); they report back through the setters and the handler.
 * showError turns a failed load's status into a list dialog, and setListViewHeightBasedOnChildren
 * makes the tab list as tall as its rows, since it sits inside this scroll view.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.DetailListAdapter;
import unnamed.DetailPageBinder;
import unnamed.HtmlPage;
import unnamed.LoadDetailTask;
import unnamed.LoadResult;
import unnamed.LoadWeiboTask;
import unnamed.LoadingDialog;
import unnamed.SegmentClickSpan;
import unnamed.TextSegment;

/**
 * A post's detail page: its author, text, picture or the post it quotes with that one's counts,
 * its description, the reply, forward and share buttons, and two tabs (likes, replies) with their
 * lists. The "More" row at a list's end loads its next page (LoadDetailTask); a failed load offers
 * the status's actions and a retry of the whole page (LoadWeiboTask).
 */
public class WeiboDetailPageView extends ScrollView {
	private BaseActivity activity;
	private ActionItem action;
	private HtmlPage detailResult;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * Made once in init and reused for every reload and every "More", so the getters always return
	 * the same runnables.
	 */
	private Runnable loadTask;
	private Runnable loadMoreTask;
	/**
	 * Which tab is shown; it starts at 1 and changes only through setCurrentTab.
	 */
	private byte currentTab = 1;
	/**
	 * These are the next pages to fetch for each tab: the bound page already holds the first, so
	 * both start at 2 and go back to 2 in bind.
	 */
	private int commentPage = 2;
	private int repostPage = 2;
	private String tabFooter;
	/**
	 * Cleared by bind; setTab1Adapter and setTab2Adapter put the current lists' adapters here.
	 */
	private DetailListAdapter tab1Adapter;
	private DetailListAdapter tab2Adapter;
	private ImageView avatarView;
	private TextView nameView;
	private TextView textView;
	private ImageView bigImageView;
	private LinearLayout replyLayout;
	private TextView replyNameView;
	private TextView replyTextView;
	private ImageView replyImageView;
	private TextView replyCountView;
	private TextView likeCountView;
	private TextView descriptionView;
	private Button replyButton;
	private Button forwardButton;
	private Button shareButton;
	private TextView tab1Label;
	private TextView tab2Label;
	private ListView listView;

	public WeiboDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem action, HtmlPage page) {
		this.activity = activity;
		this.action = action;
		progressDialog = LoadingDialog.create(activity);
		loadTask = new LoadWeiboTask(this);
		loadMoreTask = new LoadDetailTask(this);
		LinearLayout body = new LinearLayout(activity);
		body.setOrientation(LinearLayout.VERTICAL);
		// Padding and sizes here are raw pixels, not dp.
		body.setPadding(16, 16, 16, 16);
		addView(body);
		LinearLayout head = new LinearLayout(activity);
		avatarView = new ImageView(activity);
		head.addView(avatarView);
		nameView = new TextView(activity);
		nameView.setTextSize(18);
		head.addView(nameView);
		body.addView(head);
		textView = new TextView(activity);
		body.addView(textView);
		bigImageView = new ImageView(activity);
		body.addView(bigImageView);
		replyLayout = new LinearLayout(activity);
		replyLayout.setOrientation(LinearLayout.VERTICAL);
		replyLayout.setBackgroundColor(0xffeeeeee);
		replyNameView = new TextView(activity);
		replyLayout.addView(replyNameView);
		replyTextView = new TextView(activity);
		replyLayout.addView(replyTextView);
		replyImageView = new ImageView(activity);
		replyLayout.addView(replyImageView);
		LinearLayout counts = new LinearLayout(activity);
		replyCountView = new TextView(activity);
		// A width of 0 with weight 1 splits the row evenly between the two counts, and the same
		// holds for the buttons and the tabs.
		counts.addView(replyCountView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		likeCountView = new TextView(activity);
		counts.addView(likeCountView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		replyLayout.addView(counts);
		body.addView(replyLayout);
		descriptionView = new TextView(activity);
		body.addView(descriptionView);
		LinearLayout buttons = new LinearLayout(activity);
		replyButton = button(buttons, R.string.detail_reply);
		forwardButton = button(buttons, R.string.detail_forward);
		shareButton = button(buttons, R.string.content_share);
		body.addView(buttons);
		LinearLayout tabs = new LinearLayout(activity);
		tab1Label = new TextView(activity);
		tab1Label.setPadding(16, 16, 16, 16);
		tabs.addView(tab1Label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		tab2Label = new TextView(activity);
		tab2Label.setPadding(16, 16, 16, 16);
		tabs.addView(tab2Label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		body.addView(tabs);
		listView = new ListView(activity);
		body.addView(listView);
		// bind runs last because DetailPageBinder fills the views created above.
		bind(page);
	}

	private Button button(LinearLayout row, int text) {
		Button button = new Button(activity);
		button.setText(text);
		// Each button gets an equal share of its row through weight 1.
		row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return button;
	}

	/** Shows a freshly loaded page, its lists from their first page. */
	public void bind(HtmlPage page) {
		detailResult = page;
		// A reload must not keep the previous page's adapters or page counters, so both are reset
		// before binding.
		tab1Adapter = null;
		tab2Adapter = null;
		commentPage = 2;
		repostPage = 2;
		// The binder runs on the calling thread here, not posted to the handler.
		new DetailPageBinder(this, page.detail, activity).run();
	}

	/**
	 * A failed load: offers the status's actions, a retry of the page unless the status forbids
	 * it, and cancel.
	 */
	public void showError(BaseActivity activity, LoadResult result) {
		// Room for each action, then retry unless it is disabled, then cancel. For example, 2
		// actions give 4 items (a0, a1, retry, cancel), or 3 with retry disabled; cancel is always
		// last.
		CharSequence[] items = new CharSequence[result.actions.size() + (result.retryDisabled ? 1 : 2)];
		for (int i = 0; i < result.actions.size(); i++) {
			items[i] = result.actions.get(i).title;
		}
		if (!result.retryDisabled) {
			items[result.actions.size()] = activity.getString(R.string.btn_retry);
		}
		items[items.length - 1] = activity.getString(R.string.cn_cancel);
		// The listener gets the item array as well, so it can tell a chosen action, retry and
		// cancel apart by position.
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new ActionItemClickListener(this, result, activity, items)).show();
	}

	/** Shows a post's text segments in the text view; a segment with an action opens it. */
	public static void populateItems(WeiboDetailPageView view, ArrayList segments, TextView target) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		for (Object item : segments) {
			TextSegment segment = (TextSegment) item;
			// The start is taken before the append, so the span covers only this segment's text.
			int start = text.length();
			text.append(segment.text);
			if (segment.action != null) {
				text.setSpan(new SegmentClickSpan(view, segment), start, text.length(), 0);
				// LinkMovementMethod is set only when some segment has an action; with none, the
				// text stays plain.
				target.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}
		target.setText(text);
	}

	/** Makes the list (inside this scroll view) as tall as all its rows. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter == null) {
			return;
		}
		// Each row is measured at most as wide as the screen and at its natural height.
		int width = MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST);
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Every row is built anew with no recycled view, so the cost grows with the row count.
			View row = adapter.getView(i, null, list);
			row.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// Dividers sit only between rows. For example, 3 rows of 100 px with a divider of 2 give
		// 304 px, and an empty list gives 0.
		params.height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getShareItem(WeiboDetailPageView view) {
		return view.action;
	}

	public static int getWeiboId(WeiboDetailPageView view) {
		// The post's id is the opening action's id; action must be set, so this works only after
		// init.
		return view.action.actionId;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(WeiboDetailPageView view) {
		return view.loadTask;
	}

	public static Runnable getLoadMoreTask(WeiboDetailPageView view) {
		return view.loadMoreTask;
	}

	public static HtmlPage getDetailResult(WeiboDetailPageView view) {
		return view.detailResult;
	}

	public static HtmlPage setDetailResult(WeiboDetailPageView view, HtmlPage result) {
		return view.detailResult = result;
	}

	public static byte getCurrentTab(WeiboDetailPageView view) {
		return view.currentTab;
	}

	public static byte setCurrentTab(WeiboDetailPageView view, byte tab) {
		return view.currentTab = tab;
	}

	public static int getCommentPage(WeiboDetailPageView view) {
		return view.commentPage;
	}

	public static int setCommentPage(WeiboDetailPageView view, int page) {
		return view.commentPage = page;
	}

	public static int getRepostPage(WeiboDetailPageView view) {
		return view.repostPage;
	}

	public static int setRepostPage(WeiboDetailPageView view, int page) {
		return view.repostPage = page;
	}

	public static String setTabFooter(WeiboDetailPageView view, String footer) {
		return view.tabFooter = footer;
	}

	public static DetailListAdapter getTab1Adapter(WeiboDetailPageView view) {
		return view.tab1Adapter;
	}

	public static DetailListAdapter setTab1Adapter(WeiboDetailPageView view, DetailListAdapter adapter) {
		return view.tab1Adapter = adapter;
	}

	public static DetailListAdapter getTab2Adapter(WeiboDetailPageView view) {
		return view.tab2Adapter;
	}

	public static DetailListAdapter setTab2Adapter(WeiboDetailPageView view, DetailListAdapter adapter) {
		return view.tab2Adapter = adapter;
	}

	public static ImageView getAvatarView(WeiboDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(WeiboDetailPageView view) {
		return view.nameView;
	}

	public static TextView getTextView(WeiboDetailPageView view) {
		return view.textView;
	}

	public static ImageView getBigImageView(WeiboDetailPageView view) {
		return view.bigImageView;
	}

	public static LinearLayout getReplyLayout(WeiboDetailPageView view) {
		return view.replyLayout;
	}

	public static TextView getReplyNameView(WeiboDetailPageView view) {
		return view.replyNameView;
	}

	public static TextView getReplyTextView(WeiboDetailPageView view) {
		return view.replyTextView;
	}

	public static ImageView getReplyImageView(WeiboDetailPageView view) {
		return view.replyImageView;
	}

	public static TextView getReplyCountView(WeiboDetailPageView view) {
		return view.replyCountView;
	}

	public static TextView getLikeCountView(WeiboDetailPageView view) {
		return view.likeCountView;
	}

	public static TextView getDescriptionView(WeiboDetailPageView view) {
		return view.descriptionView;
	}

	public static Button getReplyButton(WeiboDetailPageView view) {
		return view.replyButton;
	}

	public static Button getForwardButton(WeiboDetailPageView view) {
		return view.forwardButton;
	}

	public static Button getShareButton(WeiboDetailPageView view) {
		return view.shareButton;
	}

	public static TextView getTab1Label(WeiboDetailPageView view) {
		return view.tab1Label;
	}

	public static TextView getTab2Label(WeiboDetailPageView view) {
		return view.tab2Label;
	}

	public static ListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}
}
