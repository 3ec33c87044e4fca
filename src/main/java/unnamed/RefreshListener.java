/*
 * Single-method callback, invoked with no arguments when a reload is requested.
 */
package unnamed;

/**
 * Told when the user asks a view to reload: pulling its list down, or reaching its end.
 */
public interface RefreshListener {
	void onTrigger();
}
