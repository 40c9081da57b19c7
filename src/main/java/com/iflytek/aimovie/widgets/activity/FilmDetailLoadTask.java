/*
 * Background job for the film detail screen. doWork fetches the detail and the first five comments
 * by filmId. onSuccess swaps in the new film, rebuilds the views, refills the comment list and
 * then stops the loading indicator. An exception or an unusable detail puts the indicator back to
 * idle so the user can retry.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.service.domain.parser.CommentListParser;
import com.iflytek.aimovie.service.domain.parser.FilmDetailParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Loads the film's detail and its first page of reviews.
 */
final class FilmDetailLoadTask implements TaskCallback
{
	final AiFilmDetailActivity activity;
	/**
	 * Filled in doWork and read in onSuccess, so each task instance serves one load only.
	 */
	FilmDetailParser detail = null;
	CommentListParser comments = null;

	FilmDetailLoadTask(AiFilmDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void doWork()
	{
		detail = MovieApi.loadFilmDetail(activity, activity.mFilmDetail.filmId);
		// Page 1 with size 5, the same first page size FilmCommentActivity uses.
		comments = MovieApi.queryComments(activity.mFilmDetail.filmId, 1, 5);
	}

	@Override
	public final void onError(Exception e)
	{
		e.printStackTrace();
		activity.mAiLoadingMgr.restoreIdle();
	}

	@Override
	public final void onSuccess()
	{
		if (detail.isParsed() || detail.getFilm() == null)
		{
			activity.mAiLoadingMgr.restoreIdle();
			return;
		}
		activity.mFilmDetail = detail.getFilm();
		activity.initView();
		// Cleared even when the comment query failed, so reviews from before a reload never
		// remain.
		activity.mCommentInfo.clear();
		if (comments.isSuccess())
			activity.mCommentInfo.addAll(comments.getComments());
		activity.mAdapterComment.notifyDataSetChanged();
		activity.mAiLoadingMgr.stopLoading(1);
	}
}
