/*
 * Robolectric tests of ActionView's reply form against pages-data.json, reusing
 * ContentShowViewTest's open, shown and nextDialog. form waits until the view has its data and its
 * first child layout holds five rows. Tests reach rows by position: the title TextView at 0, a
 * TopicItemView at 1, a CheckBoxItemView at 3 and the CommentInputView at 4. A successful send
 * replaces the title with a thanks text, which the tests wait for.
 */
package cn.ralrotra.client3198490.view;

import static cn.ralrotra.client3198490.view.ContentShowViewTest.nextDialog;
import static cn.ralrotra.client3198490.view.ContentShowViewTest.open;
import static cn.ralrotra.client3198490.view.ContentShowViewTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.ImageViewDialogActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionLauncher;
import unnamed.CheckBoxItemView;
import unnamed.CommentInputView;
import unnamed.TopicItemView;

@RunWith(RobolectricTestRunner.class)
public class ActionViewTest {
	/**
	 * Replaced when a test restarts the server, so stopServer stops the one that runs.
	 */
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("pages-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static LinearLayout form(BaseActivity activity) {
		ActionView view = shown(activity, ActionView.class);
		TestSupport.waitFor(() -> ActionView.getData(view) != null && ((LinearLayout) view.getChildAt(0)).getChildCount() == 5);
		return (LinearLayout) view.getChildAt(0);
	}

	@Test
	public void theReplyFormSendsTheTickedOptionsTheCommentAndAPicture() throws Exception {
		BaseActivity activity = open(ActionLauncher.ACTION_FORM, 0, 7, "");
		LinearLayout form = form(activity);
		assertEquals("Say something nice", ((TextView) form.getChildAt(0)).getText().toString());
		((TopicItemView) form.getChildAt(1)).image.performClick();
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("garden-pics", viewer.getStringExtra("SourceID"));
		((CheckBoxItemView) form.getChildAt(3)).checkBox.setChecked(true);
		CommentInputView comment = (CommentInputView) form.getChildAt(4);
		// A 150-character string of 'x' made from 150 NUL chars; the input keeps 140 of them and
		// the counter turns red.
		comment.input.setText(new String(new char[150]).replace('\0', 'x'));
		assertEquals(140, comment.input.getText().length());
		assertEquals(Color.RED, comment.counter.getCurrentTextColor());
		comment.input.setText("Nice garden");
		// The counter shows the length: "Nice garden" is 11 characters.
		assertEquals("11 characters", comment.counter.getText().toString());
		comment.icon.performClick();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		Uri picture = Uri.parse("content://pics/1");
		// An empty stream registered for the URI lets the content resolver open the picked
		// picture.
		shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[0]));
		// Delivers the picture as a picker's result to the activity's pending request.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
		comment.button.performClick();
		TestSupport.waitFor(() -> ((TextView) form.getChildAt(0)).getText().toString().equals("Thanks for your reply (1)"));
		StubServer.Request sent = server.last("/content/Action");
		// The ticked option is sent as "notify", the picture as its URI and the form's extra as
		// "post=3".
		assertEquals("notify", sent.param("Options"));
		assertEquals("content://pics/1", sent.param("Image"));
		assertEquals("post=3", sent.param("Extra"));
		synchronized (server.data) {
			// The stub server stored the reply, so post 3 now has four replies.
			assertEquals(4, server.data.getJSONObject("details").getJSONObject("3").getJSONArray("Replies").length());
		}
	}

	@Test
	public void aRefusedSubmissionOffersRetryAndClose() {
		BaseActivity activity = open(ActionLauncher.ACTION_FORM, 0, 7, "");
		LinearLayout form = form(activity);
		((CommentInputView) form.getChildAt(4)).button.performClick();
		// An empty comment is refused with a dialog of two items, and item 1 closes the screen.
		AlertDialog dialog = nextDialog(null);
		assertEquals("Please write something first.", shadowOf(dialog).getTitle().toString());
		assertEquals(2, shadowOf(dialog).getItems().length);
		shadowOf(dialog).clickOnItem(1);
		TestSupport.waitFor(() -> activity.isFinishing());
	}

	@Test
	public void noAnswerOffersARetryThatSendsAgain() throws Exception {
		BaseActivity activity = open(ActionLauncher.ACTION_FORM, 0, 7, "");
		LinearLayout form = form(activity);
		CommentInputView comment = (CommentInputView) form.getChildAt(4);
		comment.input.setText("Again");
		// Stopped before the send, so the send gets no answer and the str_28 dialog appears.
		server.stop();
		comment.button.performClick();
		AlertDialog dialog = nextDialog(null);
		assertEquals(activity.getString(R.string.str_28), shadowOf(dialog).getTitle().toString());
		// Restarted on the same port before the positive button sends again.
		server = TestSupport.startServer("pages-data.json");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> ((TextView) form.getChildAt(0)).getText().toString().equals("Thanks for your reply (1)"));
	}
}
