/*
 * Base class for the main screen's page fragments. It caches the page view, records visibility and
 * activity creation in flags for subclasses, and remembers the city it last loaded for. On each
 * resume the remembered area id is compared with the current one, and onAreaChanged runs when they
 * differ.
 */
package com.iflytek.aimovie.widgets.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.aimovie.util.Logger;

/** 主界面各页的Fragment基类 */
public abstract class AiBaseFragment extends BaseFragment {

	protected boolean mFirstLoadCompleted = false;

	protected boolean mInitActivityCreated = false;

	protected boolean mIsVisibleToUser = false;

	/** 上次加载时的城市（新建时为当前城市） */
	private String mSavedAreaId = getAreaId();

	protected abstract View getInstanceView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	protected abstract String getLogTag();

	/** 城市改变后回到本页时调用 */
	protected void onAreaChanged() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mCacheView = getInstanceView(inflater, container, savedInstanceState);
		removeCacheView();
		return mCacheView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mInitActivityCreated = true;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		mIsVisibleToUser = isVisibleToUser;
	}

	@Override
	public void onResume() {
		super.onResume();
		// onAreaChanged does not update the saved id; unless saveAreaId is called, the hook runs
		// again on every resume.
		if (isAreaChanged()) {
			onAreaChanged();
		}
	}

	public void saveAreaId() {
		mSavedAreaId = getAreaId();
	}

	public boolean isAreaChanged() {
		return !mSavedAreaId.equals(getAreaId());
	}

	public void log(String msg) {
		Logger.logInfo(getLogTag(), msg);
	}

	/** 会员状态 */
	public String getUserMemberState() {
		return getGlobalApp().getUserState();
	}
}
