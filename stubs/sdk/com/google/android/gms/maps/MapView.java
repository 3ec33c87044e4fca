/*
 * Stand-in for Google's map classes (play-services-maps is not served): the view that holds a
 * GoogleMap, shows its info window and hands taps to it.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private View infoWindow;

    public MapView(Context context) {
        super(context);
    }

    /**
     * Empty here, as are onResume, onPause and onDestroy; the real MapView needs all four
     * forwarded from its activity to run its map.
     */
    public void onCreate(Bundle state) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public GoogleMap getMap() {
        return map;
    }

    void showInfoWindow(View window) {
        if (infoWindow != null && infoWindow.getParent() == this) {
            removeView(infoWindow);
        }
        infoWindow = window;
        if (window != null) {
            if (window.getParent() instanceof FrameLayout) {
                ((FrameLayout) window.getParent()).removeView(window);
            }
            addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.tap(event.getX() - getWidth() / 2.0, getHeight() / 2.0 - event.getY());
        }
        return true;
    }
}
