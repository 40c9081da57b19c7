/*
 * Checks that a tab built on AiBaseFragment reloads exactly once when the city in UserPrefs
 * changes while its host is paused, and not again on a later pause and resume with the city
 * unchanged.
 */
package com.iflytek.aimovie.widgets.frag;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.widgets.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AiBaseFragmentTest {

	/**
	 * Minimal subclass that reuses mCacheView when set and counts onAreaChanged calls. It calls
	 * saveAreaId after counting, and the test's count of one reload over two resumes depends on
	 * that call.
	 */
	public static class Tab extends AiBaseFragment {
		int reloads = 0;

		@Override
		protected View getInstanceView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return mCacheView != null ? mCacheView : new FrameLayout(getActivity());
		}

		@Override
		protected String getLogTag() {
			return "Tab";
		}

		@Override
		protected void onAreaChanged() {
			reloads++;
			saveAreaId();
		}
	}

	/** 离开主界面期间换了城市，回来时页面重新加载一次 */
	@Test
	public void tabReloadsOnceAfterCityChange() {
		ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class).setup();
		UserPrefs.getInstance().setArea("1", "北京");
		Tab tab = new Tab();
		host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
		host.get().getSupportFragmentManager().executePendingTransactions();
		host.pause();
		UserPrefs.getInstance().setArea("2", "上海");
		host.resume();
		// This second pause and resume, with no new city, must not add a reload.
		host.pause().resume();
		// Clears the area for later tests. No resume follows, so the count is already final.
		UserPrefs.getInstance().setArea("", "");
		assertEquals(1, tab.reloads);
	}
}
