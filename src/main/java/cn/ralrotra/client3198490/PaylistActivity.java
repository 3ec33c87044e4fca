/*
 * Offers the two ways to pay for the ActionItem extra. Each button calls pay with its type, which
 * shows a progress dialog and starts a PayQueryTask. The activity is the Handler.Callback that the
 * pay service answers, and every message goes on to PayResultHandler. The close button first asks
 * the pay_leave_question and runs PayCloseListener only after that. Outside classes share
 * payStatus and the progress dialog through the static accessors.
 */
package cn.ralrotra.client3198490;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.PayCloseListener;
import unnamed.PayQueryTask;
import unnamed.PayQuestionClickListener;
import unnamed.PayResultHandler;
import unnamed.PayStatusResult;
import unnamed.PayTypeClickListener;

/**
 * The ways to pay what an action (action type 200018) sells: the wallet (pay type 1) or a bank
 * card (pay type 2, through its plugin). Choosing one fetches the payment from the server
 * (PayQueryTask, /pay/PayGet) and starts it; the pay service's answer goes to PayResultHandler.
 * A paid payment, or leaving, closes the screen with the action's uiControl as result.
 */
public class PaylistActivity extends Activity implements Handler.Callback {
	public ActionItem actionItem;
	private PayStatusResult payStatus;
	private PayResultHandler handler;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paylist);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// A missing extra is replaced by an empty ActionItem, so reads of actionItem here and in
		// the task never meet null.
		if (actionItem == null) {
			actionItem = new ActionItem();
		}
		handler = new PayResultHandler(this);
		((TextView) findViewById(R.id.paylist_title)).setText(actionItem.title);
		// The number passed is the pay type: 1 for the wallet, 2 for the card.
		findViewById(R.id.paylist_wallet).setOnClickListener(new PayTypeClickListener(this, 1));
		findViewById(R.id.paylist_card).setOnClickListener(new PayTypeClickListener(this, 2));
		findViewById(R.id.paylist_close).setOnClickListener(new PayQuestionClickListener(this, R.string.pay_leave_question,
				new PayCloseListener(this)));
	}

	/** Fetches the payment of the chosen type and starts it. */
	public void pay(int payType) {
		// Each pay call replaces the stored dialog, so dismissProgress only closes the latest one.
		progressDialog = ApiClient.showProgress(this, null, getString(R.string.Loading), true);
		// The activity is passed twice, as context and as the callback the task reports to; the
		// chosen payType goes with the action.
		new PayQueryTask(this, actionItem, this, payType).execute();
	}

	/** The pay service's answer goes to the result handler. */
	@Override
	public boolean handleMessage(Message message) {
		handler.handleMessage(message);
		// Every message counts as handled, whatever PayResultHandler did with it.
		return true;
	}

	public void dismissProgress() {
		// Guards the case where nothing has been shown yet, or setProgressDialog stored null.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/** What the pay service gets with the order: the action's parameter. */
	public static String getPayParams(PaylistActivity activity) {
		return activity.actionItem.actionParam;
	}

	public static PayStatusResult getPayStatus(PaylistActivity activity) {
		return activity.payStatus;
	}

	/**
	 * Stores the status and returns it for use in the same expression.
	 */
	public static PayStatusResult setPayStatus(PaylistActivity activity, PayStatusResult payStatus) {
		activity.payStatus = payStatus;
		return payStatus;
	}

	public static ProgressDialog setProgressDialog(PaylistActivity activity, ProgressDialog progressDialog) {
		activity.progressDialog = progressDialog;
		return progressDialog;
	}
}
