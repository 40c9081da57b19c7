/*
 * Click handler on the main screen's city label that opens LocateActivity with a plain intent
 * carrying no extras.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击当前城市进入城市选择
 */
final class MainCityClickListener implements View.OnClickListener {
	final AiMainActivity activity;

	MainCityClickListener(AiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, LocateActivity.class));
	}
}
