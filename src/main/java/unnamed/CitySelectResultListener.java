package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultListener {
    private WeShopSelectCityView view;

    public CitySelectResultListener(WeShopSelectCityView weshopselectcityview) {
        view = weshopselectcityview;
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent) {
        // When the child picker ends with 10000, its data is passed up unchanged under the same
        // code. When it ends with 10001, this level finishes without setting a result.
        if (i == 60234 && j == 10000)
        {
            WeShopSelectCityView.getActivity(view).setResult(10000, intent);
            WeShopSelectCityView.getActivity(view).finish();
        } else
        if (i == 60234 && j == 10001)
        {
            WeShopSelectCityView.getActivity(view).finish();
            return;
        }
    }
}
