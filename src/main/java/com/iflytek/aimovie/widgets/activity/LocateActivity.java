/*
 * Lets the user pick their area from a list of cities. onCreate hides one of two titles depending
 * on the "FromSplash" extra, wraps the load button in an AnimatedButton and calls loadCity, which
 * runs CityLoadCallback in the background. init builds display rows from cityInfos in list order.
 * onItemClick stores the picked city in UserPrefs, then opens the main screen when entered from
 * the splash screen, or simply closes.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.parser.CityInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.view.AnimatedButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择；从启动页进入时，选择后进入主页
 */
public class LocateActivity extends BasePopActivity {
	/**
	 * Holds CityInfo entries. init adds one row per entry in the same order, so a row position in
	 * onItemClick indexes straight back into this list.
	 */
	ArrayList cityInfos;
	ListView lstViewCity = null;
	private Boolean fromSplash = false;
	AnimatedButton mAiLoadingMgr = null;

	final void bind() {
		lstViewCity = (ListView) findViewById(R.id.locate_lstCity);
	}

	private void gotoHome() {
		Intent intent = new Intent(this, AiMainActivity.class);
		startActivity(intent);
		// Finishing here keeps Back on the main screen from returning to the city picker.
		finish();
	}

	final void init() {
		List cities = new ArrayList();
		int count = this.cityInfos.size();
		for (int i = 0; i < count; i++) {
			CityInfo cityInfo = (CityInfo) this.cityInfos.get(i);
			getGlobalApp();
			// The current area gets a "★" prefix; every other row shows the plain city name.
			if (cityInfo.cityId.equals(UserPrefs.getInstance().areaId)) {
				cities.add("★" + cityInfo.cityName);
			} else {
				cities.add(cityInfo.cityName);
			}
		}

		CityListAdapter adapter = new CityListAdapter(this, cities);
		lstViewCity.setAdapter(adapter);
	}

	final void loadCity() {
		mAiLoadingMgr.startLoading();
		BackgroundTask.execute(new CityLoadCallback(this));
	}

	/**
	 * position must be valid for cityInfos, because get throws on an out-of-range index.
	 */
	final void onItemClick(int position) {
		CityInfo cityInfo = (CityInfo) this.cityInfos.get(position);
		UserPrefs.getInstance().setArea(cityInfo.cityId, cityInfo.cityName);
		// 如果是进入程序的，则进入主页
		if (fromSplash) {
			gotoHome();
		}else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locate);

		// Defaults to false when the extra is absent, so the main-screen title is hidden only when
		// the flag is true.
		fromSplash = getIntent().getBooleanExtra("FromSplash", false);
		if(fromSplash){
			findViewById(R.id.locate_main_title).setVisibility(View.GONE);
		}else {
			findViewById(R.id.locate_title).setVisibility(View.GONE);
		}
		mAiLoadingMgr = new AnimatedButton(this, findViewById(R.id.btn_loadcity),
				new LocateLoadCityClickListener(this));
		loadCity();
	}
}
