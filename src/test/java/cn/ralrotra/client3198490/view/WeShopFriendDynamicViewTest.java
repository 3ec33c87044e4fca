/*
 * Shows the friends' dynamics list against the shop stub data, first as a logged-in user and then
 * without a login. The list's adapter builds a text row and an image row, and the tests inspect
 * each of them.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionLauncher;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopFriendDynamicViewTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("shop-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
		ServerConfig.loginString = "";
	}

	@Test
	public void friendsDynamicsShowAsTextAndImageRows() {
		// Only this test logs in. The other one leaves the login string empty, and stopServer
		// clears it again.
		ServerConfig.loginString = "login-me";
		BaseActivity activity = WeShopAroundViewTest.opened(WeShopAroundViewTest.launch(ActionLauncher.FRIEND_DYNAMICS, "", ""));
		// The list is the first child of the view that the screen puts in its content layout.
		ListView list = (ListView) ((ViewGroup) activity.contentLayout.getChildAt(0)).getChildAt(0);
		assertEquals(2, list.getAdapter().getCount());
		View text = list.getAdapter().getView(0, null, list);
		assertEquals("Lin", ((TextView) text.findViewById(R.id.dynamic_name)).getText().toString());
		assertEquals("Dragon Well", ((TextView) text.findViewById(R.id.dynamic_text)).getText().toString());
		// The second entry is an image row. It shows its text, two thumbnails and a count of 5, so
		// the count is not the number of thumbnails shown.
		View image = list.getAdapter().getView(1, null, list);
		assertEquals("New photos", ((TextView) image.findViewById(R.id.dynamic_content)).getText().toString());
		assertEquals(2, ((ViewGroup) image.findViewById(R.id.dynamic_pictures)).getChildCount());
		assertEquals("5", ((TextView) image.findViewById(R.id.dynamic_count)).getText().toString());
	}

	@Test
	public void withoutLoginTheServersMessageShows() {
		// Without a login string the server refuses, and its message is shown in an alert.
		WeShopAroundViewTest.launch(ActionLauncher.FRIEND_DYNAMICS, "", "");
		TestSupport.waitFor(() -> "Please log in first".equals(CListViewTest.latestAlertMessage()));
	}
}
