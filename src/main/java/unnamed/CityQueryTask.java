/*
 * Loads the sub-cities of the tapped city on a background thread and opens the next picker level.
 * When the reply succeeds and has sub-cities, it starts an activity for result, passing the reply,
 * the next level and the chosen path. CitySelectResultListener handles what that picker returns. A
 * server error or a reply with no sub-cities shows a dialog on the UI thread instead. Every path,
 * an exception included, ends with the loading dialog dismissed.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityQueryTask implements Runnable {
    private CityItemClickListener owner;

    CityQueryTask(CityItemClickListener listener) {
        owner = listener;
    }

    @Override
    public final void run() {
        try {
            // The tapped city's code selects which sub-cities the request returns.
            CityListResponse response = ApiClient.getCityList(WeShopSelectCityView.getActivity(owner.owner.view), ((CityItem) owner.owner.cities.get(owner.position)).code);
            // This runs on its own thread, so the dialogs are shown on the UI thread.
            if (!response.result.success)
            {
                WeShopSelectCityView.getActivity(owner.owner.view).runOnUiThread(new CityQueryDialogRunnable(owner.owner.view, response.result.message));
            } else
            if (response.hasSubCities)
            {
                // The tapped city is pushed onto the shared path only while the bundle is built
                // and is popped afterwards, so this picker's path is unchanged if the user comes
                // back. For example, with path [A] at level 1 and B tapped, the new list starts A,
                // B, the next level is 2 and preCity is [A, B].
                WeShopSelectCityView.getPreCities(owner.owner.view).add((CityItem)owner.owner.cities.get(owner.position));
                Intent intent = new Intent(WeShopSelectCityView.getActivity(owner.owner.view), BaseActivity.class);
                Bundle bundle = new Bundle();
                response.cities.addAll(0, WeShopSelectCityView.getPreCities(owner.owner.view));
                bundle.putSerializable("cityListInfo", response);
                bundle.putInt("level", WeShopSelectCityView.getLevel(owner.owner.view) + 1);
                // A copy is stored, so the pop on the next line does not shorten the list handed
                // on.
                bundle.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getPreCities(owner.owner.view).clone());
                WeShopSelectCityView.getPreCities(owner.owner.view).remove(WeShopSelectCityView.getPreCities(owner.owner.view).size() - 1);
                intent.putExtras(bundle);
                ActionItem actionItem = new ActionItem();
                actionItem.type = ActionLauncher.CITY_SELECT;
                intent.putExtra("ActionItem", actionItem);
                // The next picker is launched through BaseActivity with an ActionItem of type
                // CITY_SELECT and ActionLauncher.REQUEST_CODE, which is the code
                // CitySelectResultListener checks.
                WeShopSelectCityView.getActivity(owner.owner.view).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
            } else
            {
                // A success with no sub-cities shows string resource 0x7f07017a in the dialog.
                WeShopSelectCityView.getActivity(owner.owner.view).runOnUiThread(new CityQueryDialogRunnable(owner.owner.view, WeShopSelectCityView.getActivity(owner.owner.view).getString(0x7f07017a)));
            }
            WeShopSelectCityView.getLoadingDialog(owner.owner.view).dismiss();
        } catch (Exception e) {
            // Any exception, a failed request included, still dismisses the dialog and prints the
            // stack trace.
            WeShopSelectCityView.getLoadingDialog(owner.owner.view).dismiss();
            e.printStackTrace();
        }
    }
}
