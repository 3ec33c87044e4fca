/*
 * Stand-in for the Baidu map SDK's MapController, which no package registry serves: sets the
 * centre and zoom that its MapView holds. animateTo moves at once and then sends its message.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoom(int zoom) {
        mapView.zoom = zoom;
        mapView.invalidate();
    }

    public void setCenter(GeoPoint center) {
        mapView.center = center;
        mapView.invalidate();
    }

    public void enableClick(boolean enabled) {
        mapView.clickEnabled = enabled;
    }

    public void animateTo(GeoPoint center, Message done) {
        setCenter(center);
        if (done != null) {
            done.sendToTarget();
        }
    }
}
