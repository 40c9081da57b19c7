/*
 * One click handler shared by several film detail views, which picks its action by view id. The
 * trailer, review and booking branches start other activities and pass along the activity's
 * current mFilmDetail. Any id not matched falls through to reloading the detail.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;
import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.activity.cinema.QryCinemaByFilmActivity;

/**
 * The film detail's buttons: trailer, buy, add review, all comments; the loading view's retry reloads.
 */
final class FilmDetailClickListener implements View.OnClickListener
{
	final AiFilmDetailActivity activity;

	FilmDetailClickListener(AiFilmDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.film_play_alert)
		{
			// Both a null and an empty video string count as no trailer.
			if (activity.mFilmDetail.video == null || activity.mFilmDetail.video.equals(""))
			{
				DialogUtils.showShortToast(activity, R.string.m_msg_no_trailer);
				return;
			}
			Intent intent = new Intent(activity, VideoPlayActivity.class);
			intent.putExtra("VideoUrl", activity.mFilmDetail.video);
			activity.startActivity(intent);
		}
		else if (id == R.id.btn_add_review || id == R.id.btn_review_more)
		{
			// Add review and all comments send the same FilmDetail extra and differ only in the
			// target class.
			Intent intent = new Intent(activity, id == R.id.btn_add_review ? AddFilmReview.class
					: FilmCommentActivity.class);
			intent.putExtra("FilmDetail", activity.mFilmDetail);
			activity.startActivity(intent);
		}
		else if (id == R.id.btn_booking)
		{
			Intent intent = new Intent(activity, QryCinemaByFilmActivity.class);
			intent.putExtra("FilmDetail", activity.mFilmDetail);
			// The smart-seat flag is passed on so the cinema query screen gets the same setting.
			intent.putExtra("SmartSeatFlag", activity.mSmartSeatFlag);
			activity.startActivity(intent);
		}
		else
		{
			// Every other view id reloads the detail, so a new view given this listener without
			// its own branch would trigger a reload too.
			activity.loadDetail();
		}
	}
}
