/*
 * Fetches one page of comments for the activity's film, using its pageIndex and pageSize, and
 * appends them to the comment list shown by mAdapterComment. Every failure, whether an exception,
 * an isParsed() reply or a failure reply, decrements pageIndex so that the same page is asked for
 * again. mRollback is reset to null on every outcome.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.CommentListParser;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class FilmCommentLoadTask implements TaskCallback {
	final FilmCommentActivity activity;
	CommentListParser result = null;

	FilmCommentLoadTask(FilmCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doWork() {
		result = MovieApi.queryComments(activity.mFilmDetail.filmId, activity.pageIndex, activity.pageSize);
	}

	@Override
	public void onError(Exception e) {
		activity.loading.setVisibility(View.GONE);
		e.printStackTrace();
		DialogUtils.showShortToast(activity, R.string.server_return_error);
		activity.pageIndex--;
		activity.mRollback = null;
	}

	@Override
	public void onSuccess() {
		activity.loading.setVisibility(View.GONE);
		if (result.isParsed()) {
			DialogUtils.showShortToast(activity, R.string.server_return_failed);
			activity.pageIndex--;
			activity.mRollback = null;
		} else {
			if (result.isSuccess()) {
				// Example: 45 comments with pageSize 20 gives ceil(2.25) = 3 pages. Without the
				// double cast, integer division would yield 2 and drop the last partial page.
				activity.pageCount = (int) Math.ceil((double) result.getCommentCount() / activity.pageSize);
				// addAll appends instead of replacing, so comments from earlier pages stay in the
				// list.
				activity.mCommentInfo.addAll(result.getComments());
				activity.mAdapterComment.notifyDataSetChanged();
			} else {
				DialogUtils.showShortToast(activity, result.userMsg);
				activity.pageIndex--;
			}
			activity.mRollback = null;
		}
	}
}
