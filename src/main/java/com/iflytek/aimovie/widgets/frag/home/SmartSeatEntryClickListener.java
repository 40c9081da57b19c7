/*
 * Opens the smart seat screen when the home entry is clicked, naming SmartSeatActivity by
 * class-name string and using the hosting fragment's activity as the package context.
 */
package com.iflytek.aimovie.widgets.frag.home;

import android.content.Intent;
import android.view.View;

/**
 * 首页入口：智慧选座
 */
final class SmartSeatEntryClickListener implements View.OnClickListener {
	final AiHomeFragment fragment;

	SmartSeatEntryClickListener(AiHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent().setClassName(fragment.getActivity(), "com.iflytek.aimovie.widgets.activity.SmartSeatActivity"));
	}
}
