/*
 * Shows one nearby shop's details. The constructor inflates the layout and keeps references to its
 * child views; bind stores the activity and shop, enables JavaScript in the page view, wraps a
 * plain WebChromeClient in AlertWebChromeClient and sets a dial listener on the phone line. It
 * then posts ShopDetailUpdater to fill the views. The static getters let that updater and the
 * listeners reach the private views and data.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;

import unnamed.AlertWebChromeClient;
import unnamed.PhoneDialListener;
import unnamed.ShopDetailUpdater;
import unnamed.ShopInfo;

/**
 * A shop around the user: logo, name, discount mark, hours, phone (tapping it opens the dialer),
 * summary, description, note and its page.
 */
public class WeShopAroundDetailView extends LinearLayout {
	private BaseActivity activity;
	private ShopInfo shopInfo;
	private ImageView logoView;
	private TextView nameView;
	private TextView discountView;
	private TextView hoursView;
	private TextView phoneView;
	private TextView summaryView;
	private TextView descriptionView;
	private TextView noteView;
	private WebView webView;
	/**
	 * Created with the view, so the updater posted in bind runs on the thread that built it.
	 */
	private Handler handler = new Handler();

	public WeShopAroundDetailView(Context context) {
		super(context);
		// Inflating with this view as root attaches the layout's children here, which every
		// findViewById below depends on.
		inflate(context, R.layout.weshop_around_detail, this);
		logoView = (ImageView) findViewById(R.id.around_detail_logo);
		nameView = (TextView) findViewById(R.id.around_detail_name);
		discountView = (TextView) findViewById(R.id.around_detail_discount);
		hoursView = (TextView) findViewById(R.id.around_detail_hours);
		phoneView = (TextView) findViewById(R.id.around_detail_phone);
		summaryView = (TextView) findViewById(R.id.around_detail_summary);
		descriptionView = (TextView) findViewById(R.id.around_detail_description);
		noteView = (TextView) findViewById(R.id.around_detail_note);
		webView = (WebView) findViewById(R.id.around_detail_web);
	}

	public void bind(BaseActivity activity, ShopInfo shopInfo) {
		this.activity = activity;
		this.shopInfo = shopInfo;
		// Until bind runs, the views stay as inflated and the phone line has no click listener.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new AlertWebChromeClient(this, new WebChromeClient()));
		// The listener gets the shop passed to bind, not one read later from the field.
		phoneView.setOnClickListener(new PhoneDialListener(this, shopInfo));
		// Posted rather than run directly, so the views are filled after bind returns, on the
		// handler's thread.
		handler.post(new ShopDetailUpdater(this));
	}

	public static BaseActivity getActivity(WeShopAroundDetailView view) {
		return view.activity;
	}

	public static ShopInfo getShopInfo(WeShopAroundDetailView view) {
		return view.shopInfo;
	}

	public static ImageView getLogoView(WeShopAroundDetailView view) {
		return view.logoView;
	}

	public static TextView getNameView(WeShopAroundDetailView view) {
		return view.nameView;
	}

	public static TextView getDiscountView(WeShopAroundDetailView view) {
		return view.discountView;
	}

	public static TextView getHoursView(WeShopAroundDetailView view) {
		return view.hoursView;
	}

	public static TextView getPhoneView(WeShopAroundDetailView view) {
		return view.phoneView;
	}

	public static TextView getSummaryView(WeShopAroundDetailView view) {
		return view.summaryView;
	}

	public static TextView getDescriptionView(WeShopAroundDetailView view) {
		return view.descriptionView;
	}

	public static TextView getNoteView(WeShopAroundDetailView view) {
		return view.noteView;
	}

	public static WebView getWebView(WeShopAroundDetailView view) {
		return view.webView;
	}
}
