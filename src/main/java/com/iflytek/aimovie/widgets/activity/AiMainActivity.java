/*
 * Hosts the five tab fragments in one content frame, chosen from a side RadioGroup; a tab-change
 * broadcast can also pick a tab through onTabChanged. onTabChanged only checks a side-menu button,
 * while showTab does the fragment swap, creating each fragment by class name on first use. The
 * city label is refreshed from UserPrefs on every resume. A push payload in the launch intent is
 * opened after the first tab is set.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.PushReceiver;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.broadcasts.MainActivityTabChangeBroadcast;
import com.iflytek.aimovie.widgets.broadcasts.TabChangeListener;

/**
 * 主页：侧边菜单（首页、电影、影院、活动、我的）切换标签页，显示当前城市，连按两次返回键退出
 */
public class AiMainActivity extends BaseActivity implements TabChangeListener {
	/** 各标签页的 Fragment，顺序与侧边菜单一致 */
	static final String[] TAB_FRAGMENTS = {
			"com.iflytek.aimovie.widgets.frag.home.AiHomeFragment",
			"com.iflytek.aimovie.widgets.frag.film.AiFilmFragment",
			"com.iflytek.aimovie.widgets.frag.cinema.AiCinemaFragment",
			"com.iflytek.aimovie.widgets.frag.activity.AiActivityFragment",
			"com.iflytek.aimovie.widgets.frag.account.AiAccountFragment" };
	/**
	 * Fragments already created, indexed like TAB_FRAGMENTS; entries start null and are filled on
	 * first display.
	 */
	final Fragment[] tabs = new Fragment[TAB_FRAGMENTS.length];
	RadioGroup sideMenu = null;
	TextView cityView = null;
	private MainActivityTabChangeBroadcast tabChangeBroadcast = null;
	/**
	 * Time of the last back press in ms; 0 means none yet, so the first press always just shows
	 * the toast.
	 */
	private long lastBackTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ai_main_layout);
		cityView = (TextView) findViewById(R.id.def_city);
		cityView.setOnClickListener(new MainCityClickListener(this));
		sideMenu = (RadioGroup) findViewById(R.id.side_menu_group);
		sideMenu.setOnCheckedChangeListener(new SideMenuChangeListener(this));
		tabChangeBroadcast = new MainActivityTabChangeBroadcast(this);
		// Registered here and unregistered in onDestroy, so it receives tab changes only while the
		// activity exists.
		tabChangeBroadcast.register(this);
		// Tab 0 is selected by checking its button; the side menu's children must be RadioButtons
		// in TAB_FRAGMENTS order.
		onTabChanged(0);
		// 由推送通知启动时（SplashActivity 转来的 "broadcast"），打开通知里的活动或公告
		String broadcast = getIntent().getStringExtra("broadcast");
		if (broadcast != null)
			new PushReceiver().openBroadcast(this, broadcast);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on each resume, so a city changed on another screen shows on return.
		cityView.setText(UserPrefs.getInstance().areaName);
	}

	@Override
	protected void onDestroy() {
		tabChangeBroadcast.unregister(this);
		super.onDestroy();
	}

	/**
	 * index must be a child of the side menu that is a RadioButton, or getChildAt or the cast
	 * fails.
	 */
	@Override
	public void onTabChanged(int index) {
		((RadioButton) sideMenu.getChildAt(index)).setChecked(true);
	}

	final void showTab(int index) {
		// RadioGroup.check reports a change twice; replacing a tab by itself would drop it.
		if (tabs[index] != null && tabs[index].isAdded()) {
			return;
		}
		// The film tab (1) is made anew on each visit: re-added, its pager would restore its pages
		// by transactions on this same fragment manager while it runs this one.
		if (tabs[index] == null || index == 1) {
			tabs[index] = Fragment.instantiate(this, TAB_FRAGMENTS[index]);
		}
		// commitAllowingStateLoss lets the swap go through even after state is saved, and
		// executePendingTransactions runs it now, so isAdded() is already true for the repeated
		// change.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, tabs[index]).commitAllowingStateLoss();
		getSupportFragmentManager().executePendingTransactions();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// 两秒内再按一次返回键才退出
		long now = System.currentTimeMillis();
		// Presses at 10000 and 11500 ms exit; at 10000 and 12500 ms the second press only restarts
		// the two-second window.
		if (now - lastBackTime < 2000) {
			finish();
		} else {
			lastBackTime = now;
			DialogUtils.showShortToast(this, R.string.m_exit_click_again);
		}
		// Back is always consumed, so the default back handling never runs.
		return true;
	}
}
