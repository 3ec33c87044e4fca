/*
 * Stand-in for the Baidu map SDK's MapView, which no package registry serves. It draws no tiles:
 * it holds its centre, zoom and overlays, keeps child views (popups) placed at their points, saves
 * and restores centre and zoom with the activity state, and hands a tap (when clicks are enabled)
 * to its overlays as a GeoPoint, topmost overlay first. Pixels map to degrees linearly around the
 * centre at 256 << zoom pixels for 360 degrees.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    public static class LayoutParams extends FrameLayout.LayoutParams {

        public GeoPoint point;
        public int alignment;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height);
            this.point = point;
            this.alignment = alignment;
        }
    }

    GeoPoint center = new GeoPoint(0, 0);
    int zoom = 12;
    boolean clickEnabled;
    private final MapController controller = new MapController(this);
    private final List<Overlay> overlays = new ArrayList<Overlay>();

    public MapView(Context context) {
        super(context);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoom;
    }

    /**
     * Empty here; the real MapView shows or hides its zoom buttons.
     */
    public void setBuiltInZoomControls(boolean on) {
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    /**
     * Empty here, as is onResume; the real MapView pauses and resumes its map rendering on these
     * calls, which its activity must forward.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        overlays.clear();
        removeAllViews();
    }

    public void onSaveInstanceState(Bundle state) {
        state.putInt("map_lat", center.getLatitudeE6());
        state.putInt("map_lon", center.getLongitudeE6());
        state.putInt("map_zoom", zoom);
    }

    public void onRestoreInstanceState(Bundle state) {
        if (state != null && state.containsKey("map_zoom")) {
            center = new GeoPoint(state.getInt("map_lat"), state.getInt("map_lon"));
            zoom = state.getInt("map_zoom");
            refresh();
        }
    }

    double microDegreesPerPixel() {
        return 360e6 / (256.0 * (1L << zoom));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).point != null) {
                GeoPoint point = ((LayoutParams) child.getLayoutParams()).point;
                int x = (int) (getWidth() / 2 + (point.getLongitudeE6() - center.getLongitudeE6()) / microDegreesPerPixel());
                int y = (int) (getHeight() / 2 - (point.getLatitudeE6() - center.getLatitudeE6()) / microDegreesPerPixel());
                child.layout(x - child.getMeasuredWidth() / 2, y - child.getMeasuredHeight(), x + child.getMeasuredWidth() / 2, y);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clickEnabled) {
            GeoPoint point = new GeoPoint(
                    (int) (center.getLatitudeE6() - (event.getY() - getHeight() / 2.0) * microDegreesPerPixel()),
                    (int) (center.getLongitudeE6() + (event.getX() - getWidth() / 2.0) * microDegreesPerPixel()));
            for (int i = overlays.size() - 1; i >= 0; i--) {
                if (overlays.get(i).onTap(point, this)) {
                    return true;
                }
            }
        }
        return true;
    }
}
