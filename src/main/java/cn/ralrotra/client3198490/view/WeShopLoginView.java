/*
 * Builds the phone login form from the weshop_login layout and leaves all behaviour to four click
 * listeners, each given this view. The listeners reach the view's state through the static
 * accessors: the activity, a Handler made when the view is constructed, the keyboard service, the
 * two inputs and the send-code button. Nothing works until bind has run, because the inputs, the
 * button and the keyboard service are looked up only there.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.PhoneLoginClickListener;
import unnamed.OpenConfiguredUrlClickListener;
import unnamed.OpenSecondaryUrlClickListener;
import unnamed.SendCodeClickListener;

/**
 * The shop's login with a phone number: a code is sent to the phone (the button counts down
 * until another may be sent), then phone and code log in; the two links under it open the
 * configured pages.
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Created along with the view, so it is tied to the Looper of the thread that constructs it,
	 * and work posted through it runs on that thread.
	 */
	private Handler handler = new Handler();
	private InputMethodManager inputMethodManager;
	private EditText phoneInput;
	private EditText codeInput;
	private Button sendCodeButton;

	public WeShopLoginView(Context context) {
		super(context);
	}

	/**
	 * Call it once after construction: it inflates the layout into this view, so the findViewById
	 * lookups that follow succeed only after the inflate.
	 */
	public void bind(BaseActivity activity) {
		this.activity = activity;
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		LayoutInflater.from(activity).inflate(R.layout.weshop_login, this);
		phoneInput = (EditText) findViewById(R.id.login_phone);
		codeInput = (EditText) findViewById(R.id.login_code);
		sendCodeButton = (Button) findViewById(R.id.login_send_code);
		// This is the only button kept in a field, so the listeners can reach it through
		// getSendCodeButton.
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.login_submit).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.login_configured_link).setOnClickListener(new OpenConfiguredUrlClickListener(this));
		findViewById(R.id.login_secondary_link).setOnClickListener(new OpenSecondaryUrlClickListener(this));
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		return view.inputMethodManager;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static Button getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static void showToast(WeShopLoginView view, Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
