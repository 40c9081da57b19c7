/*
 * Grid of reward categories. ButtonListAdapter shows mData. loadRewardCategory starts the loading
 * animation and runs InviteCategoryPackageLoadTask. The reload listener on the AnimatedButton,
 * which is given the whole decor view, lets the user start it again.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.adapter.ButtonListAdapter;
import com.iflytek.aimovie.widgets.view.AnimatedButton;

import java.util.ArrayList;

/** 自由中心：奖品类别列表 */
public class InviteCategoryPackageActivity extends BasePopActivity {
	AnimatedButton mAiLoadingMgr;
	final ArrayList mData = new ArrayList();
	BaseAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_invite_category_package_layout);
		InviteCategoryPackageViews views = new InviteCategoryPackageViews(this);
		// The grid is looked up here and stored in the views holder, not by the holder's
		// constructor.
		views.gridView = (GridView) findViewById(R.id.grid_freedom_center);
		mAdapter = new ButtonListAdapter(this, mData, new InviteCategoryPackageItemClickListener(this));
		views.gridView.setAdapter(mAdapter);
		mAiLoadingMgr = new AnimatedButton(this, getWindow().getDecorView(), new InviteCategoryReloadClickListener(this));
		loadRewardCategory();
	}

	void loadRewardCategory() {
		mAiLoadingMgr.startLoading();
		BackgroundTask.execute(new InviteCategoryPackageLoadTask(this));
	}
}
