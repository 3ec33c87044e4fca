/*
 * A manual run rather than a check: it asserts nothing and passes once main has its configuration
 * within TestSupport's wait, leaving the printed texts and the PNG to look at. The qualifiers give
 * a 360×640 dp screen at mdpi, where one dp is one pixel, so the picture is 360×640 pixels. Native
 * graphics mode makes the draw produce real pixels.
 */
package cn.ralrotra.client3198490;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start: the host's part of running the app. It starts the stub server with
 * stubs/server/sample-data.json, launches main through the launcher intent as the system does,
 * lets it load (finishing the web view's page load, as a browser would), prints the texts that
 * the screen shows and draws the screen into target/start-screen.png.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Start {

	@Test
	public void start() throws Exception {
		StubServer server = new StubServer(StubServer.DEFAULT_PORT, "stubs/server/sample-data.json").start();
		// The finally stops the server even when the run fails, so the port is free for the next
		// test.
		try {
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			final main activity = Robolectric.buildActivity(main.class, launcher).setup().get();
			TestSupport.waitFor(() -> main.getConfig(activity) != null);
			// A web view renders nothing here: as a browser would, its client is told that the
			// home page it asked for has loaded.
			WebView webView = (WebView) activity.findViewById(R.id.main_webview);
			String url = shadowOf(webView).getLastLoadedUrl();
			System.out.println("home page: " + url);
			shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
			shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
			// Moves the looper clock a second on, so work that the page-finished callback posts
			// with a delay also runs.
			TestSupport.idleFor(1000);

			View root = activity.getWindow().getDecorView();
			int width = activity.getResources().getDisplayMetrics().widthPixels;
			int height = activity.getResources().getDisplayMetrics().heightPixels;
			// Measuring and laying out the decor view by hand at the display size gives every view
			// its size before the texts are read and the screen is drawn.
			root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, width, height);
			System.out.println("visible texts:");
			printTexts(root);
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File file = new File("target/start-screen.png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screen: " + file.getAbsolutePath());
		} finally {
			server.stop();
		}
	}

	/**
	 * Walks the view tree depth first. A view that is not visible hides its whole subtree, and
	 * only non-empty texts are printed, indented by two spaces.
	 */
	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
