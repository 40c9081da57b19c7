/*
 * Lottery record screen. Its list shares mData with ActivityListAdapter, row clicks go through
 * LotteryPrizeClickListener, and LotteryLoadTask fills the data after onCreate starts it.
 */
package com.iflytek.aimovie.widgets.activity.account;

import android.os.Bundle;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.activity.BasePopActivity;
import com.iflytek.aimovie.widgets.adapter.activity.ActivityListAdapter;

import java.util.ArrayList;

/** 我的抽奖：中奖记录，活动奖品可打开活动详情 */
public class LotteryRecordActivity extends BasePopActivity {
	final ArrayList mData = new ArrayList();
	ActivityListAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_lottery_record_layout);
		// The adapter holds mData itself, so the task's clear and addAll show up once
		// notifyDataSetChanged runs.
		mAdapter = new ActivityListAdapter(this, mData, new LotteryPrizeClickListener(this));
		((ListView) findViewById(R.id.lstLotteryRecord)).setAdapter(mAdapter);
		BackgroundTask.execute(new LotteryLoadTask(this));
	}
}
