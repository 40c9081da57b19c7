package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;

import com.iflytek.aimovie.R;

/**
 * 影院中某影片的场次
 */
public class AiQryShowActivity extends BasePopActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_qry_show_layout);
	}
}
