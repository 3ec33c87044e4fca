/*
 * Handles a tap on a row of the city picker. The row index is compared with the picker level.
 * CityQueryTask puts the earlier picks at the front of the list, so rows below the level step back
 * and rows from the level on pick a city. At levels below 2 a pick starts CityQueryTask on a new
 * thread to fetch the next level. At level 2 the pick is final and goes back to the caller.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client3198490.view.WeShopSelectCityView;

final class CityItemClickListener implements android.view.View.OnClickListener {

    final CityListAdapter owner;
    final int position;

    CityItemClickListener(CityListAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WeShopSelectCityView.getLoadingDialog(owner.view).show();
        // For example, at level 2 position 3 is a final pick, while position 1 is an earlier pick
        // and steps back.
        if (position >= WeShopSelectCityView.getLevel(owner.view)) {
            if (WeShopSelectCityView.getLevel(owner.view) < 2) {
                (new Thread(new CityQueryTask(this))).start();
            } else {
                // The tapped city is appended to the shared path, and the whole path is returned
                // as "preCity" with result code 10000. CitySelectResultListener in each earlier
                // picker passes that on and finishes.
                WeShopSelectCityView.getPreCities(owner.view).add((CityItem) owner.cities.get(position));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(owner.view));
                intent.putExtras(bundle);
                WeShopSelectCityView.getActivity(owner.view).setResult(10000, intent);
                WeShopSelectCityView.getActivity(owner.view).finish();
            }
        } else if (position == 1) {
            // Finishing with no result code leaves the picker that opened this one on screen.
            WeShopSelectCityView.getActivity(owner.view).finish();
        } else if (position == 0) {
            // At level 2, code 10001 makes the opening picker's CitySelectResultListener finish it
            // as well. At level 1 only this picker closes.
            if (WeShopSelectCityView.getLevel(owner.view) == 2) {
                WeShopSelectCityView.getActivity(owner.view).setResult(10001);
            }
            WeShopSelectCityView.getActivity(owner.view).finish();
        }
        WeShopSelectCityView.getLoadingDialog(owner.view).dismiss();
    }
}
