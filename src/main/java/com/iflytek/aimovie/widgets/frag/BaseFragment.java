/*
 * Gives fragments a slot for a reusable root view, plus shortcuts to the global app object and to
 * the login number and area id kept in UserPrefs.
 */
package com.iflytek.aimovie.widgets.frag;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;

/** Fragment基类 */
public class BaseFragment extends Fragment {

	/** 只创建一次、多次onCreateView复用的视图 */
	protected View mCacheView = null;

	/** 把mCacheView从原来的父视图上摘下，以便再次返回 */
	protected void removeCacheView() {
		if (mCacheView != null && mCacheView.getParent() != null) {
			((ViewGroup) mCacheView.getParent()).removeView(mCacheView);
		}
	}

	public GlobalApp getGlobalApp() {
		// getActivity() must be non-null here, so call this only while the fragment is attached.
		return GlobalApp.getInstance(getActivity().getApplicationContext());
	}

	public String getLoginNum() {
		return UserPrefs.getInstance().loginNum;
	}

	/** 当前城市 */
	public String getAreaId() {
		return UserPrefs.getInstance().areaId;
	}
}
