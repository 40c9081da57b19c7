/*
 * Looks up the cinema detail's content panel, the name, address and phone text views and the two
 * booking buttons once from the activity, so callers can fill and wire them without repeated
 * lookups.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.iflytek.aimovie.R;

/**
 * The cinema detail's views.
 */
final class CinemaDetailHolder
{
	View layoutContent;
	TextView txtName;
	TextView txtAddress;
	TextView txtPhone;
	Button btnFilmPass;
	Button btnBooking;

	/**
	 * The activity's content view must already be set, otherwise every findViewById here returns
	 * null.
	 */
	CinemaDetailHolder(AiCinemaDetailActivity activity)
	{
		layoutContent = activity.findViewById(R.id.view_cinema_detail);
		txtName = (TextView) activity.findViewById(R.id.cinema_name);
		txtAddress = (TextView) activity.findViewById(R.id.cinema_address);
		txtPhone = (TextView) activity.findViewById(R.id.cinema_bus_info);
		btnFilmPass = (Button) activity.findViewById(R.id.booking_film_pass);
		btnBooking = (Button) activity.findViewById(R.id.booking);
	}
}
