/*
 * Stand-in for Google's map classes (play-services-maps is not served). It draws no tiles: it
 * holds its camera, markers, my-location flag and controls. A marker's info window comes from the
 * InfoWindowAdapter (getInfoWindow, then getInfoContents) and is shown in the MapView; a tap on a
 * marker shows its window and centres the camera on it, a tap elsewhere closes the window.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap implements Marker.Host {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<Marker>();
    private final UiSettings uiSettings = new UiSettings();
    private InfoWindowAdapter adapter;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private boolean myLocation;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.adapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
        mapView.showInfoWindow(null);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocation;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        mapView.invalidate();
    }

    /**
     * Jumps at once here, unlike the real animateCamera, which animates the camera to the new
     * position.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    @Override
    public void showInfoWindow(Marker marker) {
        View window = adapter == null ? null : adapter.getInfoWindow(marker);
        if (window == null && adapter != null) {
            window = adapter.getInfoContents(marker);
        }
        // With no view from the adapter, this stub shows the title alone, while the real default
        // window shows both the title and the snippet.
        if (window == null) {
            TextView title = new TextView(mapView.getContext());
            title.setText(marker.getTitle());
            window = title;
        }
        mapView.showInfoWindow(window);
    }

    /** A tap dx, dy pixels right of and above the view's centre. */
    void tap(double dx, double dy) {
        double perPixel = 360.0 / (256.0 * Math.pow(2, camera.zoom));
        for (int i = markers.size() - 1; i >= 0; i--) {
            LatLng at = markers.get(i).getPosition();
            double x = dx - (at.longitude - camera.target.longitude) / perPixel;
            double y = dy - (at.latitude - camera.target.latitude) / perPixel;
            if (Math.abs(x) <= 24 && y >= -4 && y <= 48) {
                camera = new CameraPosition(at, camera.zoom);
                markers.get(i).showInfoWindow();
                return;
            }
        }
        mapView.showInfoWindow(null);
    }
}
