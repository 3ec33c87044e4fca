/*
 * Builds one screen of the city picker from its launching intent. bind reads the level, the chain
 * of cities chosen so far and the city list, shows the list in a full-size ListView through
 * CityListAdapter, and registers CitySelectResultListener on the activity. The static getters give
 * those helper classes the activity, level, loading dialog and chain, so they are meaningful only
 * after bind has run.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.CityItem;
import unnamed.CityListAdapter;
import unnamed.CityListResponse;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the city picker (action type 200005): level 0 the provinces, 1 a province's cities,
 * 2 a city's districts, from extra "cityListInfo". Below level 0 the first rows are the cities
 * chosen so far (extra "preCity"), which lead back; choosing a district hands the chain back with
 * result 10000 through every level.
 */
public class WeShopSelectCityView extends LinearLayout {
	private BaseActivity activity;
	private LoadingDialog loadingDialog;
	private int level;
	private ArrayList<CityItem> preCities;

	public WeShopSelectCityView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, Intent intent) {
		this.activity = activity;
		// Created here so that getLoadingDialog never returns null once bind has run.
		loadingDialog = LoadingDialog.create(activity);
		activity.setHeaderTitle(activity.getString(R.string.city_select_title), null);
		level = intent.getIntExtra("level", 0);
		// Without the extra the chain becomes an empty list, so getPreCities never returns null
		// after bind.
		preCities = intent.getParcelableArrayListExtra("preCity");
		if (preCities == null) {
			preCities = new ArrayList<CityItem>();
		}
		// There is no null check: the intent must carry cityListInfo, or reading response.cities
		// throws.
		CityListResponse response = (CityListResponse) intent.getSerializableExtra("cityListInfo");
		ListView listView = new ListView(activity);
		listView.setAdapter(new CityListAdapter(this, activity, response.cities));
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Results of the screens opened from this one come back through this listener, which reads
		// the level and chain through the static getters.
		BaseActivity.setActivityResultListener(activity, new CitySelectResultListener(this));
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static LoadingDialog getLoadingDialog(WeShopSelectCityView view) {
		return view.loadingDialog;
	}

	public static ArrayList<CityItem> getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}
}
