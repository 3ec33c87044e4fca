/*
 * Holds the map view so that MyLocationRunnable, which is built with this listener, can reach it
 * through the view field.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CListGMapView;

/**
 * Click handler for the my-location button; the toggle itself runs in MyLocationRunnable.
 */
public final class MyLocationClickListener implements View.OnClickListener {
   
    final CListGMapView view;
    
    public MyLocationClickListener(CListGMapView mapView) {
        this.view = mapView;
    }
    
    /**
     * Each click posts a new MyLocationRunnable, so two quick clicks queue two toggles.
     */
    @Override
    public final void onClick(View v) {
        // Posting to the view's handler runs the toggle on that handler's thread instead of inline
        // in the click.
        this.view.handler.post(new MyLocationRunnable(this));
    }
}
