/*
 * Reads the film and the smart-seat flag from the intent extras, fills the film's fields at once,
 * then starts a background FilmDetailLoadTask for the rest. The comment list, its adapter and the
 * loading button are package fields so the load task and the listeners can reach them. One
 * FilmDetailClickListener serves all four buttons and the loading view, and FilmDetailStepListener
 * goes to the comment adapter.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.FilmInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.adapter.CommentAdapter;
import com.iflytek.aimovie.widgets.view.AnimatedButton;

import java.util.ArrayList;

/**
 * 影片详情: the film's data, its first reviews and the buttons trailer, buy, add review, all comments.
 */
public class AiFilmDetailActivity extends BasePopActivity
{
	FilmInfo mFilmDetail = null;
	boolean mSmartSeatFlag = false;
	ArrayList mCommentInfo = new ArrayList();
	CommentAdapter mAdapterComment = null;
	AnimatedButton mAiLoadingMgr = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_film_detail_layout);
		// The extras must hold a FilmInfo under "FilmDetail"; without any extras getExtras()
		// returns null and creation fails.
		mFilmDetail = (FilmInfo) getIntent().getExtras().getSerializable("FilmDetail");
		mSmartSeatFlag = getIntent().getExtras().getBoolean("SmartSeatFlag");

		// The adapter exists before loadDetail runs, so it is ready whenever the load task reports
		// back.
		mAdapterComment = new CommentAdapter(this, mCommentInfo, new FilmDetailStepListener(this));
		((ListView) findViewById(R.id.list_film_review)).setAdapter(mAdapterComment);
		FilmDetailClickListener listener = new FilmDetailClickListener(this);
		findViewById(R.id.film_play_alert).setOnClickListener(listener);
		findViewById(R.id.btn_booking).setOnClickListener(listener);
		findViewById(R.id.btn_add_review).setOnClickListener(listener);
		findViewById(R.id.btn_review_more).setOnClickListener(listener);
		mAiLoadingMgr = new AnimatedButton(this, findViewById(R.id.loading_film_detail), listener);
		initView();
		loadDetail();
	}

	/**
	 * Each call starts the loading animation and then queues one new FilmDetailLoadTask built on
	 * this activity.
	 */
	final void loadDetail()
	{
		mAiLoadingMgr.startLoading();
		BackgroundTask.execute(new FilmDetailLoadTask(this));
	}

	/**
	 * Uses only mFilmDetail, without waiting for the load. The rating bar gets half the score and
	 * the label shows it with one decimal, e.g. 8.6 gives 4.3 stars and "8.6".
	 */
	final void initView()
	{
		((TextView) findViewById(R.id.film_name)).setText(mFilmDetail.filmName);
		((TextView) findViewById(R.id.film_director)).setText(getString(R.string.m_film_director, mFilmDetail.director));
		((TextView) findViewById(R.id.film_starring)).setText(getString(R.string.m_film_starring, mFilmDetail.starring));
		((TextView) findViewById(R.id.film_type)).setText(getString(R.string.m_film_type, mFilmDetail.filmType));
		((TextView) findViewById(R.id.film_duration)).setText(getString(R.string.m_film_duration, mFilmDetail.duration));
		((TextView) findViewById(R.id.film_release_time)).setText(getString(R.string.m_film_release_time, mFilmDetail.releaseDate));
		((RatingBar) findViewById(R.id.c_film_rating)).setRating(mFilmDetail.rating / 2.0f);
		((TextView) findViewById(R.id.c_film_rating_val)).setText(String.format("%1$.1f", mFilmDetail.rating));
		((TextView) findViewById(R.id.film_plot)).setText(mFilmDetail.plot);
	}
}
