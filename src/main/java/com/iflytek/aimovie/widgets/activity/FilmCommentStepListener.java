/*
 * Adapts the comment adapter's vote callbacks to the activity. Accepting a comment calls
 * commentTopStep with true, and rejecting calls it with false, with the same comment passed
 * through.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.service.domain.info.CommentInfo;
import com.iflytek.aimovie.widgets.adapter.CommentVoteListener;

final class FilmCommentStepListener implements CommentVoteListener {
	final FilmCommentActivity activity;

	FilmCommentStepListener(FilmCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAccept(CommentInfo comment) {
		activity.commentTopStep(true, comment);
	}

	@Override
	public void onReject(CommentInfo comment) {
		activity.commentTopStep(false, comment);
	}
}
