/*
 * Sends a vote on one comment through MovieApi.approveComment, passing the isTop flag along with
 * the stored user iid and login number. On a successful reply it adds the comment's iid to the
 * app's cached items. doWork assigns result and onSuccess dereferences it, so onSuccess relies on
 * doWork having run first.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.info.CommentInfo;
import com.iflytek.aimovie.service.domain.parser.CommentApproveResponse;
import com.iflytek.aimovie.util.TaskCallback;

final class CommentStepTask implements TaskCallback {
	final BasePopActivity activity;
	private final CommentInfo comment;
	private final boolean isTop;
	CommentApproveResponse result = null;

	CommentStepTask(BasePopActivity activity, CommentInfo comment, boolean isTop) {
		this.activity = activity;
		this.comment = comment;
		this.isTop = isTop;
	}

	@Override
	public void doWork() {
		String iid = UserPrefs.getInstance().userIid;
		String loginNum = UserPrefs.getInstance().loginNum;
		result = MovieApi.approveComment(comment.commentIid, isTop, iid, loginNum);
	}

	@Override
	public void onError(Exception e) {
		
	}

	@Override
	public void onSuccess() {
		if (result.isSuccess()) {
			activity.getGlobalApp().getCachedItems().add(comment.commentIid);
		}
	}
}
