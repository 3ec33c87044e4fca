/*
 * Robolectric tests for PaylistActivity against a stub server loaded from cart-data.json. `open`
 * builds a host BaseActivity and launches a PAY_LIST action through ActionLauncher, so the pay
 * list gets the same intent a page's entry would give it. PaySubmitter.answerWith presets the
 * payment service's answer, and tearDown resets it to null because it is static. Alert text is
 * read through WeShopCartViewTest.alertMessage.
 */
package cn.ralrotra.client3198490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3198490.view.WeShopCartViewTest;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.PaySubmitter;

/** The pay list of an action: the payment fetched and started, the answers, the plugin, leaving. */
@RunWith(RobolectricTestRunner.class)
public class PaylistActivityTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer("cart-data.json");
	}

	@After
	public void tearDown() {
		server.stop();
		PaySubmitter.answerWith(null);
	}

	/** The pay list of action 9, opened from a page as its entry does. */
	private static PaylistActivity open(int actionId) {
		// A started host activity is needed because the launcher starts the pay list from it; the
		// title and uiControl set below show up later in the order info and as the result code 5.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		action.type = ActionLauncher.PAY_LIST;
		action.actionId = actionId;
		action.title = "Tea club year";
		action.uiControl = 5;
		ActionLauncher.launch(host, action, null);
		return Robolectric.buildActivity(PaylistActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	@Test
	public void theWalletFetchesThePaymentAndShowsTheServicesAnswer() {
		PaylistActivity activity = open(9);
		// The wallet asks the server for the payment with PayType 1 and the action's id, 9. With
		// no answer preset, the service reports a cancelled payment.
		activity.findViewById(R.id.paylist_wallet).performClick();
		TestSupport.waitFor(() -> "The payment was cancelled".equals(WeShopCartViewTest.alertMessage()));
		assertEquals("1", server.last("/pay/PayGet").param("PayType"));
		assertEquals("9", server.last("/pay/PayGet").param("ActionID"));
		assertTrue(PaylistActivity.getPayStatus(activity).orderInfo.contains("Tea club year"));
	}

	@Test
	public void aPaidAnswerClosesTheScreenWithTheActionsResult() {
		// This preset answer counts as paid, so the screen finishes with the action's uiControl,
		// 5, as its result code.
		PaySubmitter.answerWith("resultStatus={9000};memo={};result={}");
		PaylistActivity activity = open(9);
		activity.findViewById(R.id.paylist_wallet).performClick();
		TestSupport.waitFor(activity::isFinishing);
		assertEquals(5, shadowOf(activity).getResultCode());
	}

	@Test
	public void theCardAsksToInstallItsPlugin() {
		PaylistActivity activity = open(9);
		// The card entry asks to install its plugin; the negative button dismisses the alert, so
		// afterwards there is none to read.
		activity.findViewById(R.id.paylist_card).performClick();
		TestSupport.waitFor(() -> activity.getString(R.string.alpay_install_info).equals(WeShopCartViewTest.alertMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertEquals(null, WeShopCartViewTest.alertMessage());
	}

	@Test
	public void aRefusedPaymentStartsNothing() {
		// The server refuses action 99, so the payment never starts: a pay_status_error toast, the
		// server's message kept in the pay status, and the progress dialog hidden.
		PaylistActivity activity = open(99);
		activity.findViewById(R.id.paylist_wallet).performClick();
		TestSupport.waitFor(() -> activity.getString(R.string.pay_status_error).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Nothing to pay here", PaylistActivity.getPayStatus(activity).status.message);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog instanceof ProgressDialog && !dialog.isShowing());
	}

	@Test
	public void leavingClosesTheScreenWithTheActionsResult() {
		PaylistActivity activity = open(9);
		// Closing asks for confirmation first; after the positive button and idle(), the screen
		// finishes with result code 5.
		activity.findViewById(R.id.paylist_close).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertTrue(activity.isFinishing());
		assertEquals(5, shadowOf(activity).getResultCode());
	}
}
