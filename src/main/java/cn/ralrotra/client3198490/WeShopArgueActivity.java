/*
 * The dispute form for the order in the ActionItem extra. onCreate shows the order's title,
 * prepares the sending progress dialog and wires the close and submit buttons to
 * ArgueCloseListener and ArgueSubmitListener. Those listeners reach the order, the message input
 * and the dialog through the static getters. The extra must be present: the title is read from it
 * without a null check.
 */
package cn.ralrotra.client3198490;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ArgueCloseListener;
import unnamed.ArgueSubmitListener;

/**
 * A dispute on an order (action type 200024; the action's ActionParam names the order): what went
 * wrong, submitted to the seller (/weshop/order/WsOrderArgue). A dispute that the server takes
 * closes the screen with result code 60235; a refused one shows the server's message.
 */
public class WeShopArgueActivity extends Activity {
	private ActionItem order;
	private EditText messageInput;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_argue);
		order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		((TextView) findViewById(R.id.argue_title)).setText(order.title);
		messageInput = (EditText) findViewById(R.id.argue_message);
		// Created once with the sending message; the submit side shows and hides it through
		// getProgressDialog.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.argue_sending));
		findViewById(R.id.argue_close).setOnClickListener(new ArgueCloseListener(this));
		findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitListener(this));
	}

	public static ActionItem getOrder(WeShopArgueActivity activity) {
		return activity.order;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}

	public static ProgressDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}
}
