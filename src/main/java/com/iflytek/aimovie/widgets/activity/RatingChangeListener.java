/*
 * Passes every rating change to the activity's changeRating, whether it came from the user or from
 * code, since fromUser and the bar are ignored.
 */
package com.iflytek.aimovie.widgets.activity;

import android.widget.RatingBar;

/**
 * Shows the level text of the chosen rating.
 */
final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener
{
	final AddFilmReview activity;

	RatingChangeListener(AddFilmReview activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
	{
		activity.changeRating(rating);
	}
}
