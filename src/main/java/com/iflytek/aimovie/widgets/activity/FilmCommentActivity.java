/*
 * Pages through a film's comments. onCreate reads the FilmDetail extra, binds the adapter over
 * mCommentInfo and starts the first load; loadMore moves pageIndex on and starts the next.
 * mRollback also works as a busy flag, since loadMore returns while it is non-null, so further
 * pages need it cleared after a load. Votes from the adapter go to commentTopStep, which requires
 * a login.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.CommentInfo;
import com.iflytek.aimovie.service.domain.info.FilmInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.adapter.CommentAdapter;

import java.util.ArrayList;

/**
 * All comments of a film, a page at a time, with up and down votes.
 */
public class FilmCommentActivity extends BasePopActivity
{
	FilmInfo mFilmDetail = null;
	int pageIndex = 1;
	int pageSize = 5;
	/**
	 * Starts at 1, so loadMore reports no more pages until a load sets the real count; with
	 * pageIndex 1 and pageCount 3, two more pages can be requested.
	 */
	int pageCount = 1;
	View loading = null;
	BackgroundTask mRollback = null;
	ArrayList mCommentInfo = new ArrayList();
	BaseAdapter mAdapterComment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_film_comment_layout);
		mFilmDetail = (FilmInfo) getIntent().getExtras().getSerializable("FilmDetail");
		loading = findViewById(R.id.loading);
		mAdapterComment = new CommentAdapter(this, mCommentInfo, new FilmCommentStepListener(this));
		((ListView) findViewById(R.id.lst_film_comment)).setAdapter(mAdapterComment);
		findViewById(R.id.btn_comment_more).setOnClickListener(new FilmCommentMoreClickListener(this));
		mRollback = BackgroundTask.execute(new FilmCommentLoadTask(this));
	}

	final void loadMore()
	{
		if (mRollback != null)
			return;
		if (pageIndex >= pageCount)
		{
			DialogUtils.showShortToast(this, R.string.m_msg_film_comment_no_more);
			return;
		}
		// Moved on before the task starts, so a task reading pageIndex sees the page to fetch.
		pageIndex++;
		loading.setVisibility(View.VISIBLE);
		mRollback = BackgroundTask.execute(new FilmCommentLoadTask(this));
	}

	final void commentTopStep(boolean isTop, CommentInfo comment)
	{
		// An empty login number means no user is logged in; the vote is dropped and the login
		// screen opened instead.
		if (getLoginNum().equals(""))
		{
			DialogUtils.showShortToast(this, R.string.m_film_top_step_after_login);
			ActivityNavigator.startUserLogin(this);
			return;
		}
		// Votes are not kept in mRollback, so a vote can run while a page load is in progress.
		BackgroundTask.execute(new CommentStepTask(this, comment, isTop));
	}
}
