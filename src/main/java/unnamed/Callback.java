/*
 * Callback that a view calls when its data has changed, so the page around it can refresh.
 */
package unnamed;

/**
 * Told when a view's data has changed and the page around it should show it again.
 */
public interface Callback {
	void onCallback();
}
