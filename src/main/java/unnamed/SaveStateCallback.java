/*
 * Single-method callback that receives the Bundle the saved state is written to.
 */
package unnamed;

import android.os.Bundle;

/**
 * Told when the page that holds a view saves its instance state.
 */
public interface SaveStateCallback {
	void saveState(Bundle state);
}
