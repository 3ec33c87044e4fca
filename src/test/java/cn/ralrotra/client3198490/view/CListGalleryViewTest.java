/*
 * Exercises the gallery screen that GALLERY actions place in BaseActivity, against a stub server
 * fed from lists-data.json. The gallery shows a channel either as picture tiles or as pages of
 * items. Selecting the last page fetches the next page, a tab in the strip or a picture switches
 * the gallery to the channel it leads to, and a tapped page opens its item. Failures raise
 * dialogs: the first item or the positive button retries, and the negative button leaves.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.GalleryImageAdapter;
import unnamed.GalleryPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class CListGalleryViewTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("lists-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static Gallery galleryOf(BaseActivity activity) {
		return CListGalleryView.getGallery((CListGalleryView) activity.contentLayout.getChildAt(0));
	}

	@Test
	public void movingToTheLastItemPagesInMoreAndTappingAnItemOpensIt() {
		BaseActivity activity = CListViewTest.open(ActionLauncher.GALLERY, "ChannelId=news");
		Gallery gallery = galleryOf(activity);
		TestSupport.waitFor(() -> gallery.getAdapter() instanceof GalleryPagerAdapter && gallery.getAdapter().getCount() == 20);
		// Selecting position 19 of 20, the last loaded item, requests page 2 and grows the adapter
		// to 25.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 19, 19);
		TestSupport.waitFor(() -> gallery.getAdapter().getCount() == 25);
		assertEquals("2", server.last("/content/ContentList").param("CurrentPage"));
		// Position 24 is the last item of page 2, and its action leads to the cats channel.
		gallery.performItemClick(null, 24, 24);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("ChannelId=cats", ((ActionItem) opened.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void aTabOrAPictureLoadsTheListItLeadsTo() {
		BaseActivity activity = CListViewTest.open(ActionLauncher.GALLERY, "ChannelId=shop");
		CListGalleryView view = (CListGalleryView) activity.contentLayout.getChildAt(0);
		Gallery gallery = CListGalleryView.getGallery(view);
		// The tab strip is expected as the view's first child.
		GridView strip = (GridView) view.getChildAt(0);
		TestSupport.waitFor(() -> gallery.getAdapter() != null && strip.getAdapter().getCount() == 2);
		// The row is built through the adapter and clicked directly, so the test depends on
		// getView attaching the click listener to txt_name.
		strip.getAdapter().getView(0, null, strip).findViewById(R.id.txt_name).performClick();
		TestSupport.waitFor(() -> gallery.getAdapter().getCount() == 3);
		// The first tab of shop leads to goods, which yields 3 items.
		assertEquals("goods", server.last("/content/ContentList").param("ChannelId"));

		activity = CListViewTest.open(ActionLauncher.GALLERY, "ChannelId=cats");
		Gallery pictures = galleryOf(activity);
		// Pictures arrive in GalleryImageAdapter; clicking one swaps in GalleryPagerAdapter with
		// the 20 items of the channel it leads to.
		TestSupport.waitFor(() -> pictures.getAdapter() instanceof GalleryImageAdapter && pictures.getAdapter().getCount() == 2);
		pictures.getAdapter().getView(0, null, pictures).performClick();
		TestSupport.waitFor(() -> pictures.getAdapter() instanceof GalleryPagerAdapter && pictures.getAdapter().getCount() == 20);
	}

	@Test
	public void aFailedStatusOffersARetry() {
		CListViewTest.open(ActionLauncher.GALLERY, "ChannelId=none");
		TestSupport.waitFor(TestSupport::alertShown);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The failure dialog carries the server's message as its title.
		assertEquals("no such list: none", shadowOf(dialog).getTitle().toString());
		int requests = server.received().size();
		// Item 0 retries; a new request reaching the server is enough to show that it did.
		shadowOf(dialog).clickOnItem(0);
		TestSupport.waitFor(() -> server.received().size() > requests);
	}

	@Test
	public void noAnswerOffersARetryThatLoadsTheGallery() throws Exception {
		server.stop();
		BaseActivity activity = CListViewTest.open(ActionLauncher.GALLERY, "ChannelId=news");
		TestSupport.waitFor(TestSupport::alertShown);
		// Restarted before the retry so the retry gets an answer; the field is reassigned so
		// stopServer stops this instance.
		server = TestSupport.startServer("lists-data.json");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Gallery gallery = galleryOf(activity);
		TestSupport.waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 20);
	}

	@Test
	public void noAnswerCanBeLeftWithExit() {
		server.stop();
		BaseActivity activity = CListViewTest.open(ActionLauncher.GALLERY, "ChannelId=news");
		TestSupport.waitFor(TestSupport::alertShown);
		// The negative button gives up and finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.waitFor(activity::isFinishing);
	}
}
