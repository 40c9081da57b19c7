package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;

import com.iflytek.aimovie.R;

/**
 * 影片详情
 */
public class AiFilmDetailActivity extends BasePopActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_film_detail_layout);
	}
}
