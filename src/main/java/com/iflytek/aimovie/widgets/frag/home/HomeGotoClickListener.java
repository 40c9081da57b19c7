/*
 * Each instance carries a fixed tab index and, when clicked, asks MainActivityTabChangeBroadcast
 * to send that index for the hosting activity.
 */
package com.iflytek.aimovie.widgets.frag.home;

import android.view.View;

import com.iflytek.aimovie.widgets.broadcasts.MainActivityTabChangeBroadcast;

/**
 * 首页入口：切换到主页的另一个标签页
 */
final class HomeGotoClickListener implements View.OnClickListener {
	final AiHomeFragment fragment;
	private final int tabIndex;

	HomeGotoClickListener(AiHomeFragment fragment, int tabIndex) {
		this.fragment = fragment;
		this.tabIndex = tabIndex;
	}

	@Override
	public void onClick(View v) {
		MainActivityTabChangeBroadcast.sendTabChange(fragment.getActivity(), tabIndex);
	}
}
