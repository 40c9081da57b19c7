/*
 * Lists one cinema's film passes. The cinema ids come from the intent, FilmPassLoadTask fills
 * mData in the background, and a tap on a row opens BookingFilmPassActivity with that pass. The
 * AnimatedButton shows loading, and its refresh listener is built with this activity, so initData
 * may run more than once.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.FilmPass;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.adapter.FilmPassAdapter;
import com.iflytek.aimovie.widgets.view.AnimatedButton;

import java.util.ArrayList;

/**
 * The film passes of one cinema, opened by the cinema detail's film-pass button.
 */
public class FilmPassListActivity extends BasePopActivity {
	String mCinemaIds = "";
	AnimatedButton mAiLoadingMgr = null;
	ArrayList mData = new ArrayList();
	BaseAdapter mAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_film_pass_list_layout);
		// Read as a string under the Bundle_Key_SimpleCinemaInfo key; if the intent has no extras,
		// getExtras returns null and this line throws.
		mCinemaIds = getIntent().getExtras().getString("Bundle_Key_SimpleCinemaInfo");
		FilmPassListHolder holder = new FilmPassListHolder(this, this);
		mAdapter = new FilmPassAdapter(mData, this, new FilmPassTagClickListener(this));
		holder.listView.setAdapter(mAdapter);
		holder.listView.setOnItemClickListener(new FilmPassItemClickListener(this));
		findViewById(R.id.btn_close).setOnClickListener(new FilmPassCloseClickListener(this));
		mAiLoadingMgr = new AnimatedButton(this, findViewById(R.id.film_pass_ai_loading), new FilmPassRefreshClickListener(this));
		initData();
	}

	final void initData() {
		mAiLoadingMgr.startLoading();
		BackgroundTask.execute(new FilmPassLoadTask(this));
	}

	final void onFilmPassItemClick(int position) {
		Intent intent = new Intent(this, BookingFilmPassActivity.class);
		// The position indexes mData directly, so the adapter must show mData in the same order.
		intent.putExtra("FilmPass", (FilmPass) mData.get(position));
		startActivity(intent);
	}
}
