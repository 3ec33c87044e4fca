/*
 * Stand-in for Google's map classes (play-services-maps is not served): a marker on a GoogleMap.
 * Showing its info window asks the map for it.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    /** What the map does when a marker's info window is shown. */
    public interface Host {
        void showInfoWindow(Marker marker);
    }

    private final Host host;
    private final LatLng position;
    private final String title;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.position = options.position;
        this.title = options.title;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}
