/*
 * Shows web content in a WebView with a toolbar, configured by a WebModeInfo and an AdvInfo taken
 * from the launching intent. onCreate applies full screen and orientation from WebModeInfo,
 * inflates the html_mode layout, then starts an HtmlLoader on a new thread. The static accessors
 * let HtmlLoader and the other helpers read and set the private views and drag state. The back key
 * walks the WebView history before deferring to MyApplication. onActivityResult hands a picked
 * file to a pending chooser callback and acts on result codes from screens started through
 * ActionLauncher.
 */
package cn.ralrotra.client3198490;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.FadeOutRunnable;
import unnamed.HtmlLoader;
import unnamed.WebHelper;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity {

	/**
	 * onCreate reads its fields without a null check, so the launching intent must carry it under
	 * WebModeInfo.
	 */
	public WebModeInfo			webModeInfo;
	public AdvInfo				advInfo;
	public String				url;
	private LinearLayout		container;
	public WebView				webView;
	private WebHelper			webHelper;
	/**
	 * Pending file chooser callback. It is set through setFilePathCallback, answered once in
	 * onActivityResult for request code 1, then cleared.
	 */
	private ValueCallback		filePathCallback;
	private ImageView			backButton;
	private ImageView 			forwardButton;
	private ImageView 			refreshButton;
	private ImageView 			homeButton;
	private ImageView 			menuButton;
	private ImageView 			closeButton;
	public String				title;
	/**
	 * Appended after the app name and a hyphen in the parent's title in onResume. With this empty
	 * default the title ends in a bare hyphen.
	 */
	public String				pageTitle	= "";
	private Runnable			fadeOutRunnable;
	public Handler	handler = new Handler();
	/**
	 * These three flags start false in the constructor and change only through the static setters.
	 */
	private boolean				dragArmed;
	private boolean				dragged;
	private boolean				iconShown;
	private LinearLayout	toolbar;
	private int			lastTouchY;
	private int			viewHeight;
	public Stack<String> 			history = new Stack<String>();
	/**
	 * One static latch with a count of 1 is shared by every instance. Once counted down it stays
	 * open, because a CountDownLatch cannot be reset.
	 */
	private static CountDownLatch	latch	= new CountDownLatch(1);

	public HtmlModeActivity() {
		dragArmed = false;
		dragged = false;
		iconShown = false;
		fadeOutRunnable = new FadeOutRunnable(this);
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static Runnable getFadeOutRunnable(HtmlModeActivity activity) {
		return activity.fadeOutRunnable;
	}

	public static WebHelper setWebHelper(HtmlModeActivity activity, WebHelper webHelper) {
		activity.webHelper = webHelper;
		return webHelper;
	}

	public static LinearLayout setToolbar(HtmlModeActivity activity, LinearLayout toolbar) {
		activity.toolbar = toolbar;
		return toolbar;
	}

	public static ImageView setBackButton(HtmlModeActivity activity, ImageView backButton) {
		activity.backButton = backButton;
		return backButton;
	}
	
	public static ImageView setForwardButton(HtmlModeActivity activity, ImageView forwardButton) {
		activity.forwardButton = forwardButton;
		return forwardButton;
	}
	
	public static ImageView setRefreshButton(HtmlModeActivity activity, ImageView refreshButton) {
		activity.refreshButton = refreshButton;
		return refreshButton;
	}
	
	public static ImageView setHomeButton(HtmlModeActivity activity, ImageView homeButton) {
		activity.homeButton = homeButton;
		return homeButton;
	}
	
	public static ImageView setMenuButton(HtmlModeActivity activity, ImageView menuButton) {
		activity.menuButton = menuButton;
		return menuButton;
	}
	
	public static ImageView getCloseButton(HtmlModeActivity activity) {
		return activity.closeButton;
	}
	
	public static ImageView setCloseButton(HtmlModeActivity activity, ImageView closeButton) {
		activity.closeButton = closeButton;
		return closeButton;
	}

	public static ValueCallback setFilePathCallback(HtmlModeActivity activity, ValueCallback filePathCallback) {
		activity.filePathCallback = filePathCallback;
		return filePathCallback;
	}

	public static boolean setIconShown(HtmlModeActivity activity, boolean iconShown) {
		activity.iconShown = iconShown;
		return iconShown;
	}

	public static boolean setDragArmed(HtmlModeActivity activity, boolean dragArmed) {
		activity.dragArmed = dragArmed;
		return dragArmed;
	}

	public static boolean setDragged(HtmlModeActivity activity, boolean dragged) {
		activity.dragged = dragged;
		return dragged;
	}

	public static int setLastTouchY(HtmlModeActivity activity, int lastTouchY) {
		activity.lastTouchY = lastTouchY;
		return lastTouchY;
	}

	public static ValueCallback getFilePathCallback(HtmlModeActivity activity) {
		return activity.filePathCallback;
	}

	public static WebHelper getWebHelper(HtmlModeActivity activity) {
		return activity.webHelper;
	}

	public static LinearLayout getContainer(HtmlModeActivity activity) {
		return activity.container;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}
	
	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}
	
	public static ImageView getRefreshButton(HtmlModeActivity activity) {
		return activity.refreshButton;
	}
	
	public static ImageView getHomeButton(HtmlModeActivity activity) {
		return activity.homeButton;
	}
	
	public static ImageView getMenuButton(HtmlModeActivity activity) {
		return activity.menuButton;
	}

	public static boolean isIconShown(HtmlModeActivity activity) {
		return activity.iconShown;
	}

	public static boolean isDragArmed(HtmlModeActivity activity) {
		return activity.dragArmed;
	}

	public static boolean isDragged(HtmlModeActivity activity) {
		return activity.dragged;
	}

	public static int getViewHeight(HtmlModeActivity activity) {
		return activity.viewHeight;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		if (this.getString(R.string.AnalyticsType).equals("2")) {
			ApiClient.analyticsInit(this);
		}
		Intent intent = this.getIntent();
		webModeInfo = (WebModeInfo)intent.getSerializableExtra("WebModeInfo");
		advInfo = (AdvInfo)intent.getSerializableExtra("advInfo");
		// The height is reduced by 70 pixels; for example, a 1280-pixel tall display gives a
		// viewHeight of 1210.
		viewHeight = this.getResources().getDisplayMetrics().heightPixels - 70;
		// Window features must be requested before setContentView, which is why the mode is
		// applied first.
		if (webModeInfo.fullScreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			setTitle(R.string.Loading);
		}
		// Landscape wins when both flags are set. With neither set, the orientation is left
		// unchanged.
		if (webModeInfo.landscape) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (webModeInfo.portrait) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.html_mode);
		// The page is built by HtmlLoader on a new thread, started only after the layout and
		// container exist, so onCreate returns without waiting for it.
		container = (LinearLayout)findViewById(R.id.container);
		(new Thread(new HtmlLoader(this))).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (this.getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (this.getString(R.string.AnalyticsType).equals("2")) {
			ApiClient.analyticsPause(this);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (getString(R.string.AnalyticsType).equals("1")) {
				NdAnalytics.onStartSession(this);
			} else if (this.getString(R.string.AnalyticsType).equals("2")) {
				ApiClient.analyticsResume(this);
			}
			// getParent returns the hosting activity when this screen is embedded. Without a
			// parent, the call throws and the empty catch swallows it, as it does any analytics
			// error. The title is parsed as HTML, so markup in pageTitle is rendered.
			if (!webModeInfo.fullScreen) {
				this.getParent().setTitle(Html.fromHtml(this.getString(R.string.MyAppName) + "-" + pageTitle));
			} else {
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
		catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back moves through the WebView history while there is any. At the start of history,
		// MyApplication.handleBackKey runs and false is returned, so the key is not consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				result = true;
			} else {
				MyApplication.instance.handleBackKey();
				result = false;
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Uri result;
		// Request code 1 is the file chooser. A cancel or empty result delivers null, and the
		// callback is cleared so it is answered only once.
		switch (requestCode) {
		case 1:
			if (filePathCallback != null) {
				if (data == null || resultCode != RESULT_OK) {
					result = null;
				} else {
					result = data.getData();
				}
				filePathCallback.onReceiveValue(result);
				filePathCallback = null;
			}
			break;
		case ActionLauncher.REQUEST_CODE:
			Intent i;
			// Result codes from ActionLauncher screens: 1 closes this page, 2 reloads it, 6 closes
			// it and returns result 2 to its own caller, 7 returns to main, and 8 returns to main
			// with RELOAD set. Other codes are ignored.
			switch (resultCode) {
			case 1:
				finish();
				break;
			case 2:
				webView.reload();
				break;
			case 6:
				this.setResult(2);
				finish();
				break;
			case 7:
				i = new Intent(HtmlModeActivity.this, main.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
				break;
			case 8:
				// Unlike case 7, this omits SINGLE_TOP. Unless main's launch mode says otherwise,
				// the existing main is recreated with the RELOAD extra rather than reused.
				i = new Intent(HtmlModeActivity.this, main.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("RELOAD", true);
				startActivity(i);
				break;
			}
			break;
		}
	}
}
