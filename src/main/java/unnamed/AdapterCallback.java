/*
 * A single hook with no arguments, so the owner decides for itself which page comes next.
 */
package unnamed;

/**
 * Told by a BaseListAdapter when it draws its last row, so the owner can fetch the next page.
 */
public interface AdapterCallback {
	void onLastItem();
}
