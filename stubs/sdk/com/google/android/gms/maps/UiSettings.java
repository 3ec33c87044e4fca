/*
 * Stand-in for Google's map classes (play-services-maps is not served): the map's controls.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    /**
     * False by default here; the real compass starts enabled.
     */
    private boolean compass;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }
}
