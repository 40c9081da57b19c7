/*
 * onCreate reads the film and the smart-seat flag from the extras, then binds the shared mCinemas
 * list and starts a load. CinemaByFilmLoadTask fills the list, and a single
 * CinemaByFilmClickListener serves both the rows and retry.
 */
package com.iflytek.aimovie.widgets.activity.cinema;

import android.os.Bundle;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.FilmInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.activity.BasePopActivity;
import com.iflytek.aimovie.widgets.adapter.session.SessionListAdapter;
import com.iflytek.aimovie.widgets.view.AnimatedButton;

import java.util.ArrayList;

/**
 * The cinemas of the chosen city that show a film; a pick goes on to the showings.
 */
public class QryCinemaByFilmActivity extends BasePopActivity
{
	FilmInfo mFilmDetail = null;
	boolean mSmartSeatFlag = false;
	ArrayList mCinemas = new ArrayList();
	SessionListAdapter mAdapter = null;
	AnimatedButton mAiLoadingMgr = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_qry_cinema_byfilm_layout);
		mFilmDetail = (FilmInfo) getIntent().getExtras().getSerializable("FilmDetail");
		// Bundle.getBoolean returns false when the extra is missing.
		mSmartSeatFlag = getIntent().getExtras().getBoolean("SmartSeatFlag");
		// The adapter rows and the loading button share one listener, which tells them apart by
		// the view tag.
		CinemaByFilmClickListener listener = new CinemaByFilmClickListener(this);
		mAdapter = new SessionListAdapter(this, mCinemas, listener);
		((ListView) findViewById(R.id.cinema_list)).setAdapter(mAdapter);
		mAiLoadingMgr = new AnimatedButton(this, findViewById(R.id.ai_loading_root), listener);
		loadCinemas();
	}

	final void loadCinemas()
	{
		// The loading state is set before the task runs, and the task ends it with stopLoading or
		// restoreIdle.
		mAiLoadingMgr.startLoading();
		BackgroundTask.execute(new CinemaByFilmLoadTask(this));
	}
}
