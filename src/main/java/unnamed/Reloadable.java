/*
 * Single-method callback with no arguments; implementers decide what a load refreshes.
 */
package unnamed;

/**
 * Told when a view has finished a load and its page can be brought up to date.
 */
public interface Reloadable {
	void load();
}
