/*
 * Interface that a page calls when it goes away, so a view can stop its work.
 */
package unnamed;

/**
 * Told when the page that holds a view goes away, so the view can stop its work.
 */
public interface Cancelable {
	void onCancel();
}
