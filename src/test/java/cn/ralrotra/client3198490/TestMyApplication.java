/*
 * Plugs TestSupport's reset and wait-out into Robolectric's per-test lifecycle, so each test
 * starts from fresh statics and ends only once its background work is done.
 */
package cn.ralrotra.client3198490;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The application under Robolectric (robolectric.properties names it): the app's MyApplication,
 * with TestSupport's start and end of every test.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

	@Override
	public void beforeTest(Method method) {
		TestSupport.beforeTest();
	}

	@Override
	public void prepareTest(Object test) {
	}

	@Override
	public void afterTest(Method method) {
		TestSupport.afterTest();
	}
}
