/*
 * Pauses the map view reached through CListMapView's static accessor; the parent passed in is not
 * kept.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListMapView;

public class CListMapPauseHelper {
    public CListMapPauseHelper(CListMapView parent) {
    }

    public void pause() {
        CListMapView.getMapView().onPause();
    }
}
