/*
 * Click handler for the more-comments button; loadMore itself checks for a running load and for
 * the last page.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Loads the next page of comments.
 */
final class FilmCommentMoreClickListener implements View.OnClickListener
{
	final FilmCommentActivity activity;

	FilmCommentMoreClickListener(FilmCommentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.loadMore();
	}
}
