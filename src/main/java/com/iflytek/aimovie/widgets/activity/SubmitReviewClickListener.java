/*
 * Guards submitComment: the text is trimmed before the empty test, so input of only spaces or
 * newlines counts as empty and never reaches the server.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;

/**
 * Submits the review; an empty review is refused with the content hint.
 */
final class SubmitReviewClickListener implements View.OnClickListener
{
	final AddFilmReview activity;

	SubmitReviewClickListener(AddFilmReview activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		if (activity.txtReviewContent.getEditableText().toString().trim().equals(""))
		{
			DialogUtils.showShortToast(activity, R.string.m_film_review_hit_content);
			return;
		}
		activity.submitComment();
	}
}
