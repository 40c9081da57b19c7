/*
 * Maps the comment adapter's accept and reject callbacks to a CommentStepTask with true or false,
 * but only after checking for a login number. Without one it shows a toast and opens the login
 * screen. FilmCommentActivity.commentTopStep repeats this check for its own screen.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.CommentInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.adapter.CommentVoteListener;

/**
 * Up and down votes on the film detail's reviews; a vote needs a logged-in user.
 */
final class FilmDetailStepListener implements CommentVoteListener
{
	final AiFilmDetailActivity activity;

	FilmDetailStepListener(AiFilmDetailActivity activity)
	{
		this.activity = activity;
	}

	private void step(boolean isTop, CommentInfo comment)
	{
		if (activity.getLoginNum().equals(""))
		{
			DialogUtils.showShortToast(activity, R.string.m_film_top_step_after_login);
			ActivityNavigator.startUserLogin(activity);
			return;
		}
		BackgroundTask.execute(new CommentStepTask(activity, comment, isTop));
	}

	@Override
	public void onAccept(CommentInfo comment)
	{
		step(true, comment);
	}

	@Override
	public void onReject(CommentInfo comment)
	{
		step(false, comment);
	}
}
