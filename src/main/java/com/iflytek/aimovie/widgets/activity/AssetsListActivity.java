/*
 * Shows the coupon list through a CouponAdapter over mData, with an empty-state view.
 * AssetsLoadTask fills it on creation and again after the activation screen returns RESULT_OK for
 * REQUEST_ACTIVATE. The loading dialog is shown before each load and dismissed by the task.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.LoadingDialog;
import com.iflytek.aimovie.widgets.adapter.CouponAdapter;

import java.util.ArrayList;

/** 我的资产：用户的券列表，可激活新券 */
public class AssetsListActivity extends BasePopActivity {
	static final int REQUEST_ACTIVATE = 1;
	/**
	 * Final list the adapter is built on; the load task clears and refills it in place.
	 */
	final ArrayList mData = new ArrayList();
	CouponAdapter mAdapter;
	LoadingDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_assets_list_layout);
		mDialog = new LoadingDialog(this);
		mAdapter = new CouponAdapter(this, mData, Boolean.FALSE);
		ListView list = (ListView) findViewById(R.id.list_coupon);
		list.setEmptyView(findViewById(R.id.coupon_nothing));
		list.setAdapter(mAdapter);
		findViewById(R.id.btn_active_coupon).setOnClickListener(new ActivateCouponClickListener(this));
		loadCoupons();
	}

	void loadCoupons() {
		mDialog.show();
		BackgroundTask.execute(new AssetsLoadTask(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_ACTIVATE && resultCode == RESULT_OK) {
			loadCoupons();
		}
	}
}
