/*
 * Passes a finished city pick back through the chain of picker activities.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultListener {
    private WeShopSelectCityView view;

    public CitySelectResultListener(WeShopSelectCityView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 10000 carries the chosen path in data and is handed on unchanged, so each picker
        // above finishes with it in turn. Result 10001 closes this picker without a result. Any
        // other code leaves it open.
        if (requestCode == ActionLauncher.REQUEST_CODE && resultCode == 10000)
        {
            WeShopSelectCityView.getActivity(view).setResult(10000, data);
            WeShopSelectCityView.getActivity(view).finish();
        } else
        if (requestCode == ActionLauncher.REQUEST_CODE && resultCode == 10001)
        {
            WeShopSelectCityView.getActivity(view).finish();
        }
    }
}
