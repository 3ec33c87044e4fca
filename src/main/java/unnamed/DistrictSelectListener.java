package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3198490.view.WeShopAroundView;

/**
 * Loads the shops of the district chosen in the around view's district list.
 */
public final class DistrictSelectListener implements AdapterView.OnItemSelectedListener {
	private WeShopAroundView parent;

	public DistrictSelectListener(WeShopAroundView parent) {
		this.parent = parent;
	}

	@Override
	public void onItemSelected(AdapterView<?> list, View row, int position, long id) {
		WeShopAroundView.selectDistrict(parent, position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> list) {
	}
}
