/*
 * Declares one callback with the same arguments as Activity.onActivityResult, so a view can
 * receive results without subclassing the activity.
 */
package unnamed;

import android.content.Intent;

/**
 * Receives the results of the activities a view started: BaseActivity hands its
 * onActivityResult to the listener its view set with BaseActivity.setActivityResultListener.
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
