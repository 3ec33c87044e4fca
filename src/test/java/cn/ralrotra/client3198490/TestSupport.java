package cn.ralrotra.client3198490;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * What the tests share: the stub server started with a test's own data file (from
 * src/test/resources) on StubServer.DEFAULT_PORT, and waiting for the app. AsyncTasks and
 * threads run for real under Robolectric's paused main looper, so waitFor runs the main looper
 * (moving its clock on, so that delayed posts come too) until the condition holds.
 */
public final class TestSupport {
	/** How long waitFor waits at most, in real milliseconds. */
	public static final long TIMEOUT = 15000;

	private TestSupport() {
	}

	/** Starts the stub server with src/test/resources/<dataFile>; stop it in @After. */
	public static StubServer startServer(String dataFile) throws IOException {
		return new StubServer(StubServer.DEFAULT_PORT, "src/test/resources/" + dataFile).start();
	}

	/** Runs the main looper until the condition holds; fails after TIMEOUT. */
	public static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				if (Boolean.TRUE.equals(condition.call())) {
					return;
				}
			} catch (Exception e) {
				// not there yet
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within " + TIMEOUT + " ms");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/** Runs what the main looper has due now (e.g. a dialog button's click). */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper for the given time of its clock. */
	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
