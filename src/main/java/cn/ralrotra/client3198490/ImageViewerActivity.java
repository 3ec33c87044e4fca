/*
 * Shows the images of the intent's SourceID in a WebView and lets the user step through them.
 * ImageViewerController, the web and chrome clients, and the click and touch listeners all receive
 * this activity. ImageViewerTask, started last in onCreate, begins the loading. sourceId is the
 * shared state, and the static getter and setter let those helpers read it and replace it.
 */
package cn.ralrotra.client3198490;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.FinishClickListener;
import unnamed.ImageViewerMenuAdapter;
import unnamed.ImageStepClickListener;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerCloseClickListener;
import unnamed.ImageViewerController;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTask;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;

/**
 * Shows the images that belong with the source given as "SourceID", one at a time and zoomable,
 * with a bar to move between them and close, and a menu (home, the images again). A touch on
 * the image shows or hides the bars.
 */
public class ImageViewerActivity extends Activity {

	public ImageViewerController	controller;
	public WebView					webView;
	/** The source of the image shown. */
	private String					sourceId;

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}

	public static String setSourceId(ImageViewerActivity activity, String sourceId) {
		activity.sourceId = sourceId;
		return sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Must come before setContentView, or Android throws. It gives the window a progress bar.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		// Null when the extra is missing, and passed to ImageViewerTask as it is.
		sourceId = getIntent().getStringExtra("SourceID");
		controller = new ImageViewerController(this);
		webView = (WebView) findViewById(R.id.imageviewer_web);
		// Built-in zoom, a wide viewport and overview mode together make a large image open fitted
		// to the screen and still zoomable.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		findViewById(R.id.imageviewer_title).setOnTouchListener(new ImageViewerTouchListener(this));
		findViewById(R.id.imageviewer_back).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.imageviewer_close).setOnClickListener(new ImageViewerCloseClickListener(this));
		// Previous and next share one listener class, told a step of −1 or +1.
		findViewById(R.id.imageviewer_previous).setOnClickListener(new ImageStepClickListener(this, -1));
		findViewById(R.id.imageviewer_next).setOnClickListener(new ImageStepClickListener(this, 1));
		// The menu: 100 goes home, 105 loads the source's images again.
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.type = type;
			items.add(item);
		}
		((GridView) findViewById(R.id.imageviewer_menu)).setAdapter(new ImageViewerMenuAdapter(this, this, items));
		// Started last, so the WebView and its clients are set before the task runs.
		new ImageViewerTask(this, sourceId).execute();
	}

	@Override
	protected void onDestroy() {
		// Matches addActivity in onCreate.
		MyApplication.instance.removeActivity(this);
		super.onDestroy();
	}
}
