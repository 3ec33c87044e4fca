/*
 * Shows one image enlarged in a dialog-style layout. onCreate builds an image URL from the
 * SourceID extra, sized to four fifths of the display. ImageLoader then loads it into the
 * ImageView with the background drawable as placeholder. The close button goes through
 * ImageViewDialogClickListener, and a touch handled by the activity finishes it. onResume and
 * onPause use the same AnalyticsType switch as the other screens.
 */
package cn.ralrotra.client3198490;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.ImageViewDialogClickListener;

/**
 * 大图显示
 * */
public class ImageViewDialogActivity extends Activity {

	private ImageView 	imageView;
	private Bitmap 		placeholder;
	private ImageLoader 	imageLoader;
	private ImageButton	closeButton;
	private int 		width;
	private int 		height;
	private String 		sourceId;

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Only type "2" is initialised at creation; type "1" sessions are only started and stopped
		// in onResume and onPause.
		if (this.getString(R.string.AnalyticsType).equals("2")) {
			ApiClient.analyticsInit(this);
		}
		setContentView(R.layout.imageview_dialog);
		imageLoader = new ImageLoader(this);
		placeholder = AppUtils.toBitmap(AppUtils.fromDrawable(getResources().getDrawable(R.drawable.background)));

		// A missing extra leaves sourceId null, and that value is passed on to buildImageUrl as
		// is. getSourceId exposes it to collaborators.
		sourceId = getIntent().getStringExtra("SourceID");
		imageView = (ImageView) this.findViewById(R.id.ImageView);
		closeButton = (ImageButton) this.findViewById(R.id.CloseButton);
		// Multiplying before dividing keeps integer truncation to a single step. A 720 by 1280
		// display yields 576 by 1024.
		width = this.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		height = this.getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
		String url = ApiClient.buildImageUrl(this, sourceId, width, height);

		imageLoader.loadImage(this,url, imageView, placeholder, width, height, null, 0);
		closeButton.setOnClickListener(new ImageViewDialogClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (this.getString(R.string.AnalyticsType).equals("2")) {
			ApiClient.analyticsResume(this);
		}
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
	public boolean onTouchEvent(MotionEvent event) {
		this.finish();
		return super.onTouchEvent(event);
	}
}
