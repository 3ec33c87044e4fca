/*
 * Stand-in for the bank card pay plugin's starter, which no package registry serves. The plugin
 * is not installed here, so it answers as the starter does then: -1, nothing is paid.
 */
package unnamed;

import android.app.Activity;

public final class PayChecker {

    private PayChecker() {
    }

    /** Starts the plugin with the order (tn) in the given mode: 0 when it started, -1 when it is missing. */
    public static int checkPlugin(Activity activity, String spId, String sysProvider, String tn, String mode) {
        return -1;
    }
}
