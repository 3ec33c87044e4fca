/*
 * Adapts the single-Uri callback shape to the array-taking callback it wraps, forwarding each
 * value once.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Hands the file picked for a page's file input on to the web view: as one Uri, or null when
 * nothing was picked.
 */
public final class FilePathCallback implements ValueCallback<Uri> {
	private ValueCallback<Uri[]> filePathCallback;

	public FilePathCallback(ValueCallback<Uri[]> filePathCallback) {
		this.filePathCallback = filePathCallback;
	}

	@Override
	public final void onReceiveValue(Uri value) {
		// A picked Uri becomes a one-element array. A null Uri stays null rather than becoming an
		// empty array.
		this.filePathCallback.onReceiveValue(value == null ? null : new Uri[] { value });
	}
}
