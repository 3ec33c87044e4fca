/*
 * Hands a saved state bundle to the map view reached through CListMapView's static accessor; the
 * constructor's parent is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3198490.view.CListMapView;

public class CListMapRestoreHelper {
    public CListMapRestoreHelper(CListMapView parent) {
    }

    public void restoreState(Bundle state) {
        CListMapView.getMapView().onRestoreInstanceState(state);
    }
}
