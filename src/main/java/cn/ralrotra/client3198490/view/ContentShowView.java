/*
 * Extends InnerWebView to show an article. init reads the stored reader settings, moves the web
 * view into a frame with side handles and a hidden toolbar, then calls showPage. showPage appends
 * the page's HTML to webcontent, resets the back history to a single content entry and renders
 * through ContentLoadHtmlTask; getHtml wraps the content in the reader's styles. Refresh runs
 * ContentLoadTask on a worker thread, and GetActionDialog handles failed loads by posting its
 * dialog through the inherited handler. The public fields are shared with the listener classes,
 * which read and change them directly.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.ActionItem;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentActionClickListener;
import unnamed.ContentLoadHtmlTask;
import unnamed.ContentLoadTask;
import unnamed.ContentMenuClickListener;
import unnamed.ContentReadyCallback;
import unnamed.DragTouchListener;
import unnamed.FileChooserChromeClient;
import unnamed.ForwardClickListener;
import unnamed.HistoryItem;
import unnamed.HtmlPage;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenInBrowserItemListener;
import unnamed.RefreshClickListener;
import unnamed.ReloadCallback;
import unnamed.ShareClickListener;
import unnamed.ShowDialogRunnable;
import unnamed.ShowImageMenuListener;
import unnamed.TextSizeMenuListener;
import unnamed.BackHandleTouchListener;

/**
 * An article: the HTML content of an action's page in the inner web view, in the reader's text
 * size and night mode, with two handles on its side (back, and one that brings up the toolbar)
 * and a toolbar with back, forward, refresh, share and the menu (text size, night mode, no
 * optimizing, images, open in the browser). Reloads (ContentLoadTask) start from page 1 unless
 * CurrentPage says otherwise; a failed load offers the status's actions.
 */
public class ContentShowView extends InnerWebView {

	public ActionItem			action;
	/** The page shown (the last one loaded). */
	public HtmlPage				page;
	/**
	 * The ContentLoadTask built in init; refresh runs it on a new thread each time.
	 */
	public Runnable				loadContent;
	/**
	 * The page number sent with the next load; refresh sets it back to 1.
	 */
	public int					CurrentPage	= 1;
	public String				NavID		= "";
	public boolean				NightMode;
	/** The page's own web address, "" when it has none. */
	public String				OrgURL		= "";
	/** "1" asks the server for a fresh page on the next load. */
	public String				Refresh		= "0";
	/** The action's source id, which the loads send. */
	public String				sourceId	= "";
	/** What "open in browser" opens, null when nothing. */
	public String				webUrl;
	public boolean				loading;
	public boolean				canscroll;
	public boolean				change;
	public int					webviewtool_y;
	public int					screenHeight;
	/**
	 * The display width minus 40 pixels, set once in init.
	 */
	public int					screenwidth;
	public SharedPreferences	preferences;
	public LoadingDialog		progressDialog;
	public AlertDialog			dialog;
	public Menu					mMenu;
	/**
	 * Holds the HTML of every page shown; showPage only appends to it, and getHtml wraps the whole
	 * buffer.
	 */
	public StringBuilder		webcontent	= new StringBuilder();
	public View					goback;
	public View					menu;
	public View					toolbar;

	public ContentShowView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem action, HtmlPage page) {
		this.action = action;
		sourceId = action.sourceId;
		this.page = page;
		// Settings live in the "htmlshow" preferences file, which getHtml and reloadMenu read
		// again on every call.
		preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenwidth = dm.widthPixels - 40;
		screenHeight = dm.heightPixels;
		progressDialog = LoadingDialog.create(activity);
		loadContent = new ContentLoadTask(this);
		// Replaces the chrome client that InnerWebView's constructor set.
		webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		// buildControls needs action and page already set, because it passes them to the touch and
		// share listeners.
		buildControls(activity);
		// Read before showPage, so the first render already uses the stored night mode.
		NightMode = preferences.getBoolean("NightMode", false);
		showPage();
	}

	/** The handles on the side of the page and the toolbar at its bottom (hidden at first). */
	private void buildControls(BaseActivity activity) {
		// The web view moves out of this layout into a RelativeLayout, so the handles and the
		// toolbar can sit on top of it.
		removeView(webView);
		RelativeLayout frame = new RelativeLayout(activity);
		frame.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		goback = handle(activity, "\u2039");
		goback.setOnTouchListener(new BackHandleTouchListener(this));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		frame.addView(goback, params);
		menu = handle(activity, "\u2261");
		menu.setOnTouchListener(new DragTouchListener(this, action));
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		frame.addView(menu, params);

		LinearLayout bar = new LinearLayout(activity);
		bar.setBackgroundColor(0xee333333);
		bar.addView(button(activity, R.string.content_back, new BackClickListener(this)));
		bar.addView(button(activity, R.string.content_forward, new ForwardClickListener(this)));
		bar.addView(button(activity, R.string.content_refresh, new RefreshClickListener(this)));
		bar.addView(button(activity, R.string.content_share, new ShareClickListener(this, action, page)));
		bar.addView(button(activity, R.string.content_menu, new ContentMenuClickListener(this)));
		toolbar = bar;
		// Hidden at the start; nothing in this class shows it again.
		toolbar.setVisibility(GONE);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		frame.addView(toolbar, params);
	}

	private TextView handle(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextSize(28);
		view.setGravity(Gravity.CENTER);
		view.setPadding(16, 8, 16, 8);
		view.setBackgroundColor(0x88333333);
		view.setTextColor(0xffffffff);
		return view;
	}

	private Button button(Context context, int text, OnClickListener listener) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(listener);
		// A width of 0 with weight 1 gives every toolbar button an equal share of the bar.
		button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return button;
	}

	/**
	 * Shows the page just loaded: page 1 replaces the content, a later page is
	 * added to it.
	 */
	public void showPage() {
		// Appends rather than replaces, so each call adds the new page after the HTML already
		// held.
		webcontent.append(page.html);
		OrgURL = page.url;
		NavID = page.navId;
		// An empty address becomes null, so "open in browser" has nothing to open.
		webUrl = OrgURL.equals("") ? null : OrgURL;
		// Reset to a single content entry, so going back from the first web page returns to the
		// content.
		historyback.clear();
		historyback.push(new HistoryItem("", true, false));
		new ContentLoadHtmlTask(this).run();
		new ContentReadyCallback(this).load();
		// mMenu is null until a menu has been stored, and until then no menu is rebuilt.
		if (mMenu != null) {
			reloadMenu(!OrgURL.equals(""));
		}
	}

	/** The content as a page, in the reader's text size, night mode and image setting. */
	public String getHtml() {
		int txtSize = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Maps the stored text appearance to pixels: Small gives 14, Medium 18 and anything else
		// 22. With nothing stored the default is Small, so 14px.
		int size = txtSize == android.R.style.TextAppearance_Small ? 14
				: txtSize == android.R.style.TextAppearance_Medium ? 18 : 22;
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"/><style>body{font-size:");
		html.append(size).append("px;");
		if (NightMode) {
			html.append("background:#000000;color:#aaaaaa;");
		}
		html.append("}");
		// ShowImg 0 hides every image; the default of 1 leaves them shown.
		if (preferences.getInt("ShowImg", 1) == 0) {
			html.append("img{display:none;}");
		}
		html.append("</style></head><body>").append(webcontent).append("</body></html>");
		return html.toString();
	}

	/** The menu's entries, each titled after its setting; "open in browser" only with an address. */
	public void reloadMenu(boolean hasUrl) {
		// Cleared first so that repeated calls do not add the entries twice.
		mMenu.clear();
		mMenu.add(0, 1, 0, R.string.text_title).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		// Each title is chosen from the setting stored at the time of this call.
		mMenu.add(0, 2, 1, preferences.getBoolean("NightMode", false) ? R.string.disablenightmode : R.string.enablenightmode)
				.setOnMenuItemClickListener(new NightModeMenuListener(this));
		mMenu.add(0, 3, 2, preferences.getInt("NoOptimize", 0) == 0 ? R.string.enable_nooptimize : R.string.disable_nooptimize)
				.setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
		mMenu.add(0, 4, 3, preferences.getInt("ShowImg", 1) == 0 ? R.string.showimg_not : R.string.showimg_yes)
				.setOnMenuItemClickListener(new ShowImageMenuListener(this));
		if (hasUrl) {
			// Item 5 is added only when there is an address; the cancel item keeps id 6 either
			// way.
			mMenu.add(0, 5, 4, R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserItemListener(this));
		}
		mMenu.add(0, 6, 5, R.string.cn_cancel).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/** Back to the page before: the content again, or the web page visited before. */
	public void back() {
		// Expects at least two history entries, since peek on the emptied stack throws
		// EmptyStackException. It pops the current entry, then renders the stored content again or
		// loads the url of the entry now on top.
		historyback.pop();
		HistoryItem item = historyback.peek();
		if (item.isContent) {
			new ContentLoadHtmlTask(this).run();
		} else {
			webView.loadUrl(item.url);
		}
	}

	public void forward() {
		if (webView.canGoForward()) {
			webView.goForward();
		}
	}

	/** Loads the content afresh from page 1; a web page visited from it is reloaded in place. */
	public void refresh() {
		// When a web page is on top of the history, ReloadCallback reloads it instead of fetching
		// the content again.
		if (!historyback.isEmpty() && historyback.peek().isWebPage) {
			new ReloadCallback(this).onTrigger();
			return;
		}
		// Refresh "1" and page 1 make the next ContentLoadTask fetch a fresh first page.
		Refresh = "1";
		CurrentPage = 1;
		// The dialog is shown on the calling thread before the worker starts.
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/**
	 * A load that ended with a failed status (on the loading thread): offers the status's actions,
	 * a retry unless the status forbids it, and cancel.
	 */
	public void GetActionDialog(Context context, LoadResult result) {
		loading = false;
		// One slot per action, one for cancel, and one for retry unless retry is disabled. For
		// example, 2 actions with retry allowed give 4 items: the two titles, retry and cancel.
		CharSequence[] items = new CharSequence[result.actions.size() + (result.retryDisabled ? 1 : 2)];
		for (int i = 0; i < result.actions.size(); i++) {
			items[i] = result.actions.get(i).title;
		}
		if (!result.retryDisabled) {
			items[result.actions.size()] = context.getString(R.string.btn_retry);
		}
		// Cancel always takes the last slot, whichever size was chosen.
		items[items.length - 1] = context.getString(R.string.cn_cancel);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(result.message)
				.setItems(items, new ContentActionClickListener(this, result, context, items));
		// Posted to the handler because this runs on the loading thread, and the dialog has to be
		// shown on the UI thread.
		mHandler.post(new ShowDialogRunnable(this, builder));
	}
}
