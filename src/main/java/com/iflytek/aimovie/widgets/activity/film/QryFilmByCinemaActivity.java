/*
 * Film list screen for one cinema. onCreate reads the cinema and an optional activity from the
 * extras, binds the shared mFilms list to a poster adapter and starts the first load.
 * FilmByCinemaLoadTask fills the list, and a single FilmByCinemaClickListener handles both the
 * rows and the retry button.
 */
package com.iflytek.aimovie.widgets.activity.film;

import android.os.Bundle;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.activity.BasePopActivity;
import com.iflytek.aimovie.widgets.adapter.poster.PosterTextAdapter;
import com.iflytek.aimovie.widgets.view.AnimatedButton;

import java.util.ArrayList;

/**
 * The films on show in a cinema, or those of an activity there; a pick goes on to the showings.
 */
public class QryFilmByCinemaActivity extends BasePopActivity
{
	CinemaInfo mCinemaSimpleInfo = null;
	ActivityInfo mAct = null;
	ArrayList mFilms = new ArrayList();
	PosterTextAdapter mAdapter = null;
	AnimatedButton mAiLoadingMgr = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_qry_film_bycinema_layout);
		mCinemaSimpleInfo = (CinemaInfo) getIntent().getExtras().getSerializable("CinemaSimpleInfo");
		// A missing "Act" extra leaves mAct null, which switches the task to the plain cinema
		// query.
		mAct = (ActivityInfo) getIntent().getExtras().getSerializable("Act");
		FilmByCinemaClickListener listener = new FilmByCinemaClickListener(this);
		mAdapter = new PosterTextAdapter(this, mFilms, listener);
		((ListView) findViewById(R.id.film_list)).setAdapter(mAdapter);
		mAiLoadingMgr = new AnimatedButton(this, findViewById(R.id.ai_loading_root), listener);
		loadFilms();
	}

	final void loadFilms()
	{
		// The loading state starts before the task runs, and the task ends it.
		mAiLoadingMgr.startLoading();
		BackgroundTask.execute(new FilmByCinemaLoadTask(this));
	}
}
