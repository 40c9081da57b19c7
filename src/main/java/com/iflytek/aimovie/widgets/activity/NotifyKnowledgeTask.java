/*
 * Runs after a review. doWork resets the app's knowledge source and syncs the balance with an
 * empty second argument. Errors are only logged, and onSuccess does nothing.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * A review may earn knowledge points: the cached balance is dropped and read again.
 */
final class NotifyKnowledgeTask implements TaskCallback
{
	final AddFilmReview activity;

	NotifyKnowledgeTask(AddFilmReview activity)
	{
		this.activity = activity;
	}

	@Override
	public final void doWork()
	{
		activity.getGlobalApp().resetKnowledgeSource();
		ActivityNavigator.syncKnowledgeBalance(activity, "");
	}

	@Override
	public final void onError(Exception e)
	{
		e.printStackTrace();
	}

	@Override
	public final void onSuccess()
	{
	}
}
