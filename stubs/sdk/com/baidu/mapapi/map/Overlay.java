/*
 * Stand-in for the Baidu map SDK's Overlay, which no package registry serves: something drawn on
 * the map that may take the map's taps.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {

    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }
}
