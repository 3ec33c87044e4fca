/*
 * Stand-in for the Baidu map SDK's ItemizedOverlay, which no package registry serves: markers
 * drawn with one drawable, bottom centre on their points. A map tap inside a marker's drawable
 * bounds is handed to onTap(index), the topmost (last added) marker first.
 */
package com.baidu.mapapi.map;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {

    private final Drawable marker;
    private final List<OverlayItem> items = new ArrayList<OverlayItem>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
        this.marker = marker;
    }

    public void addItem(List<OverlayItem> items) {
        this.items.addAll(items);
    }

    protected boolean onTap(int index) {
        return false;
    }

    @Override
    public boolean onTap(GeoPoint point, MapView mapView) {
        double perPixel = mapView.microDegreesPerPixel();
        Rect bounds = marker.getBounds();
        for (int i = items.size() - 1; i >= 0; i--) {
            GeoPoint at = items.get(i).getPoint();
            double dx = (point.getLongitudeE6() - at.getLongitudeE6()) / perPixel;
            double dy = (point.getLatitudeE6() - at.getLatitudeE6()) / perPixel;
            if (Math.abs(dx) <= bounds.width() / 2.0 + 1 && dy >= -1 && dy <= bounds.height() + 1) {
                return onTap(i);
            }
        }
        return false;
    }
}
