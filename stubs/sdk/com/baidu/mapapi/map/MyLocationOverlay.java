/*
 * Stand-in for the Baidu map SDK's MyLocationOverlay, which no package registry serves: holds the
 * location data it shows and whether its compass is on.
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {

    private LocationData data;
    private boolean compass;

    public MyLocationOverlay(MapView mapView) {
    }

    public void setData(LocationData data) {
        this.data = data;
    }

    public LocationData getMyLocation() {
        return data;
    }

    public boolean enableCompass() {
        compass = true;
        return true;
    }

    public void disableCompass() {
        compass = false;
    }

    public boolean isCompassEnable() {
        return compass;
    }
}
