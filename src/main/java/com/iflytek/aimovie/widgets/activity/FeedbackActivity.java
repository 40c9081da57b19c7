package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;

import com.iflytek.aimovie.R;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BasePopActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_feedback_layout);
	}
}
