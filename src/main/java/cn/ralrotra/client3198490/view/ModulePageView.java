/*
 * Hosts a page that can show web content or natively rendered content, stacked in one FrameLayout
 * with a refresh button pinned top-right. load builds every child view and the shared loader
 * Runnable once, then shows the first page through the handler. reload shows the progress dialog
 * and runs that Runnable on a fresh thread. The outcome returns to the UI through onPageLoaded,
 * finishRefresh or showResult. The static accessors let the loader, updater and listeners read and
 * write the same private fields, so they all act on one shared state.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.ActionItem;
import unnamed.DownloadPromptListener;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ModuleChoiceListener;
import unnamed.ModuleLoader;
import unnamed.ModulePage;
import unnamed.ModulePageUpdater;
import unnamed.ModuleReloadListener;
import unnamed.ModuleRenderer;
import unnamed.ModuleWebViewClient;
import unnamed.TriggerClickListener;

/**
 * A module page: HTML in a web view (downloads ask first), or native content, the modules to
 * choose from on the page's background. Its refresh button has ModuleLoader load it again; a failed load offers the
 * status's actions and a retry, an error offers retry and exit.
 */
public class ModulePageView extends FrameLayout {
	private BaseActivity activity;
	private String moduleId;
	private String moduleArgs;
	private ModulePage pageData;
	/**
	 * Cleared by showResult; it is set to true only from outside this class, through setLoading.
	 */
	private boolean loading;
	/**
	 * Created with the view, so its posts run on the thread that constructed the view;
	 * onPageLoaded relies on this to get from a loading thread back to that thread.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private Runnable loader;
	private WebView webView;
	private LinearLayout contentLayout;
	private ModuleRenderer moduleRenderer;

	public ModulePageView(Context context) {
		super(context);
	}

	/**
	 * Must run once before reload, finishRefresh or showResult, since progressDialog and loader
	 * are null until here; a second call would add a second set of children to the frame.
	 */
	public void load(BaseActivity activity, ActionItem action, ModulePage page) {
		this.activity = activity;
		moduleId = action.actionUrl;
		moduleArgs = action.actionParam;
		pageData = page;
		progressDialog = LoadingDialog.create(activity);
		// One Runnable instance serves every reload; each reload starts a new Thread on this same
		// object.
		loader = new ModuleLoader(this);
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModuleWebViewClient(this));
		webView.setDownloadListener(new DownloadPromptListener(this));
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ScrollView scroll = new ScrollView(activity);
		contentLayout = new LinearLayout(activity);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(contentLayout);
		// Both content children fill the frame, and the scroll view, added later, lies above the
		// web view in drawing order.
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		moduleRenderer = new ModuleRenderer(contentLayout);
		Button refresh = new Button(activity);
		refresh.setText(R.string.content_refresh);
		refresh.setOnClickListener(new TriggerClickListener(new ModuleReloadListener(this)));
		// Added last, so the button draws above both content views; the gravity pins it to the
		// top-right corner.
		addView(refresh, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		activity.setHeaderTitle(page.title, null);
		// The first display takes the same posted path as a finished load, so the page passed in
		// appears after load returns rather than during it.
		onPageLoaded(this);
	}

	/** The page data has arrived: it is shown on the UI thread. */
	public static void onPageLoaded(ModulePageView view) {
		view.handler.post(new ModulePageUpdater(view));
	}

	/** Loads the page again. */
	public static void reload(ModulePageView view) {
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	/** A load or refresh is over. */
	public static void finishRefresh(ModulePageView view) {
		view.progressDialog.dismiss();
	}

	/**
	 * A failed load: offers the status's actions, a retry unless the status forbids it, and
	 * cancel.
	 */
	public void showResult(BaseActivity activity, LoadResult result) {
		loading = false;
		progressDialog.dismiss();
		// One slot per action, plus retry when allowed, plus cancel; with 2 actions and retry
		// allowed this gives 4 slots, [action0, action1, retry, cancel], and with retry disabled
		// 3, [action0, action1, cancel].
		CharSequence[] choices = new CharSequence[result.actions.size() + (result.retryDisabled ? 1 : 2)];
		for (int i = 0; i < result.actions.size(); i++) {
			choices[i] = result.actions.get(i).title;
		}
		if (!result.retryDisabled) {
			// Retry takes the slot straight after the actions, so its index equals the number of
			// actions.
			choices[result.actions.size()] = activity.getString(R.string.btn_retry);
		}
		// Cancel always takes the last slot; with no actions and retry disabled the list holds
		// cancel alone.
		choices[choices.length - 1] = activity.getString(R.string.cn_cancel);
		// The listener gets the result and the same labels array, whose order above is what a
		// tapped index refers to.
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(choices, new ModuleChoiceListener(this, result, activity, choices)).show();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static String getModuleId(ModulePageView view) {
		return view.moduleId;
	}

	public static String getModuleArgs(ModulePageView view) {
		return view.moduleArgs;
	}

	public static ModulePage getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static ModulePage setPageData(ModulePageView view, ModulePage page) {
		return view.pageData = page;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static boolean setLoading(ModulePageView view, boolean loading) {
		return view.loading = loading;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoader(ModulePageView view) {
		return view.loader;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static LinearLayout getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static ModuleRenderer getModuleRenderer(ModulePageView view) {
		return view.moduleRenderer;
	}
}
