package com.iflytek.aimovie.widgets.activity.film;

import android.os.Bundle;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.widgets.activity.BasePopActivity;

/**
 * 影院上映的影片
 */
public class QryFilmByCinemaActivity extends BasePopActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_qry_film_bycinema_layout);
	}
}
