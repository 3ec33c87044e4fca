/*
 * Pays one or more submitted orders. onCreate reads the order ids, the seller, the request code
 * and the list of pay types from the intent. It adds one radio button per pay type and checks the
 * first one. The change listener, pay and the answer handler share payInfo, the chosen type,
 * through setPayInfo and getPayInfo. pay submits that type's orderInfo through PaySubmitter. The
 * pay service answers through handleMessage, which hands every message to PayResultHandler2. The
 * check and later buttons go through their own listeners, the check one first asking the
 * pay_check_question.
 */
package cn.ralrotra.client3198490;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.PayCheckDialogListener;
import unnamed.PayConfirmClickListener;
import unnamed.PayInfo;
import unnamed.PayQuestionClickListener;
import unnamed.PayResultHandler2;
import unnamed.PaySubmitClickListener;
import unnamed.PaySubmitter;
import unnamed.PayTypeChangeListener;

/**
 * Paying submitted orders: the order (TID, or TIDs for several), the ways to pay it
 * ("PayTypeList"), of which the chosen one pays through the pay service (its answer goes to
 * PayResultHandler2); the check whether the payment arrived (/weshop/order/WsOrderPayCheck), and
 * paying later. Paid orders open the order list, showing the seller ("toUID").
 */
public class WeShopPayActivity extends Activity implements Handler.Callback {
	private long tid;
	private String tids;
	private long toUid;
	private int requestCode;
	private ArrayList<PayInfo> payTypes;
	private PayInfo payInfo;
	private PayResultHandler2 handler;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		Intent intent = getIntent();
		// 0 when the extra is absent.
		tid = intent.getLongExtra("TID", 0);
		tids = intent.getStringExtra("TIDs");
		// Without "TIDs" the single id stands in as text. For example, TID 1234 gives "1234", and
		// with neither extra the result is "0".
		if (tids == null) {
			tids = String.valueOf(tid);
		}
		toUid = intent.getLongExtra("toUID", 0);
		// 60234 is used when the caller gives no request code.
		requestCode = intent.getIntExtra("RequestCode", 60234);
		// An unchecked cast of the extra; a missing list becomes empty, so the loop below adds no
		// buttons.
		payTypes = (ArrayList<PayInfo>) intent.getSerializableExtra("PayTypeList");
		if (payTypes == null) {
			payTypes = new ArrayList<PayInfo>();
		}
		handler = new PayResultHandler2(this);
		((TextView) findViewById(R.id.pay_order)).setText(getString(R.string.pay_order_text, tids));
		RadioGroup group = (RadioGroup) findViewById(R.id.pay_types);
		for (int i = 0; i < payTypes.size(); i++) {
			RadioButton button = new RadioButton(this);
			// Button ids are index + 1, so checked id n stands for payTypes.get(n - 1); for
			// example id 1 is the first type.
			button.setId(i + 1);
			button.setText(payTypes.get(i).name);
			group.addView(button);
		}
		// The listener is set before check(1), so the initial selection reaches it too.
		group.setOnCheckedChangeListener(new PayTypeChangeListener(this));
		// With no pay types nothing is checked, payInfo stays null and pay does nothing.
		if (payTypes.size() > 0) {
			group.check(1);
		}
		findViewById(R.id.pay_submit).setOnClickListener(new PaySubmitClickListener(this));
		findViewById(R.id.pay_check).setOnClickListener(new PayQuestionClickListener(this, R.string.pay_check_question,
				new PayCheckDialogListener(this, RESULT_OK)));
		findViewById(R.id.pay_later).setOnClickListener(new PayConfirmClickListener(this));
	}

	/** Pays the order the chosen way through the pay service. */
	public void pay() {
		// Without a chosen pay type, pay returns before showing any dialog.
		if (payInfo == null) {
			return;
		}
		progressDialog = ApiClient.showProgress(this, null, getString(R.string.payMpay), false);
		// When submit reports false, the dialog just shown is closed at once.
		if (!new PaySubmitter().submit(payInfo.orderInfo, "", 1, this)) {
			dismissProgress();
		}
	}

	/** The pay service's answer goes to the result handler. */
	@Override
	public boolean handleMessage(Message message) {
		handler.handleMessage(message);
		// Every message counts as handled.
		return true;
	}

	public void dismissProgress() {
		// Guards the case where pay never showed a dialog.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}

	public static PayInfo getPayInfo(WeShopPayActivity activity) {
		return activity.payInfo;
	}

	public static PayInfo setPayInfo(WeShopPayActivity activity, PayInfo payInfo) {
		activity.payInfo = payInfo;
		return payInfo;
	}

	public static ArrayList<PayInfo> getPayTypes(WeShopPayActivity activity) {
		return activity.payTypes;
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.requestCode;
	}

	public static long getTid(WeShopPayActivity activity) {
		return activity.tid;
	}

	public static String getTids(WeShopPayActivity activity) {
		return activity.tids;
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.toUid;
	}
}
