/*
 * Fills the film-pass success screen from a FilmPassInfo passed in the intent: the order id line
 * and a tip built from the pass, then the share button.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.FilmPassInfo;

/**
 * Shown once a film-pass order is paid (or free): order id, tip, share.
 */
public class SucceedForFilmPassActivity extends BasePopActivity {
	FilmPassInfo mFilmPassOrderInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_succed_for_film_pass_layout);
		// The intent must carry a FilmPassInfo under this key; it stays in a field, reachable from
		// listeners holding this activity.
		mFilmPassOrderInfo = (FilmPassInfo) getIntent().getSerializableExtra("Bundle_Key_FilmPassOrderInfo");
		((TextView) findViewById(R.id.succed_orderId)).setText(getString(R.string.m_succed_orderId, mFilmPassOrderInfo.orderIid));
		((TextView) findViewById(R.id.lbl_success_tip)).setText(getString(R.string.m_succed_for_film_pass_tip, mFilmPassOrderInfo.ticketNumber, mFilmPassOrderInfo.passName));
		findViewById(R.id.btn_share).setOnClickListener(new SucceedFilmPassClickListener(this));
	}
}
