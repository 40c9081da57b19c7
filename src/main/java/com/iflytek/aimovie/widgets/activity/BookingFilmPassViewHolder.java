/*
 * Looks up the widgets of the film-pass booking screen once and keeps them together, so the
 * activity and its listeners reach them through one object. The constructor finds each view by id
 * on the plain Activity argument and keeps the typed BookingFilmPassActivity for callbacks. A text
 * watcher on the count field links edits back to that activity's calculation.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.iflytek.aimovie.R;

final class BookingFilmPassViewHolder
{

	/**
	 * 构造影通票预订界面控件持有者
	 */
	public BookingFilmPassViewHolder(BookingFilmPassActivity activity0, Activity activity)
	{
		this.activity = activity0;
		rootView = null;
		titleText = null;
		priceText = null;
		dateText = null;
		limitText = null;
		remainingText = null;
		memberPriceText = null;
		amountText = null;
		countEdit = null;
		submitButton = null;
		tipText = null;
		posterImage = null;
		
		// Lookups need the activity's content view to be set with these ids; if the count field is
		// absent, the listener registration below throws a NullPointerException.
		rootView = activity.findViewById(R.id.lay_ticket_info);
		priceText = (TextView) activity
				.findViewById(R.id.tv_perTicketPrice);
		titleText = (TextView) activity
				.findViewById(R.id.tv_movie_info);
		dateText = (TextView) activity
				.findViewById(R.id.tv_movie_showtime);
		// Widgets are bound by id, not by field name: limitText, remainingText, memberPriceText,
		// amountText and countEdit read the cinema, hall, ticket, seat-info and mobile ids.
		limitText = (TextView) activity
				.findViewById(R.id.tv_movie_cinema);
		remainingText = (TextView) activity
				.findViewById(R.id.tv_movie_hall);
		memberPriceText = (TextView) activity
				.findViewById(R.id.tv_ticket);
		amountText = (TextView) activity
				.findViewById(R.id.tv_seat_info);
		countEdit = (EditText) activity
				.findViewById(R.id.et_mobile);
		submitButton = (Button) activity
				.findViewById(R.id.btn_next);
		tipText = (TextView) activity
				.findViewById(R.id.tv_movie_tip);
		posterImage = (ImageView) activity
				.findViewById(R.id.iv_movie_poster);

		// Every change to the count field, from typing or from setText, reruns the activity's
		// calculation through this holder.
		countEdit.addTextChangedListener(new BookingTextWatcher(this));
	}

	public View rootView;
	public Button submitButton;
	public TextView titleText;
	public TextView priceText;
	public TextView dateText;
	public TextView limitText;
	public TextView remainingText;
	public TextView memberPriceText;
	public TextView amountText;
	public EditText countEdit;
	public TextView tipText;
	public ImageView posterImage;
	final BookingFilmPassActivity activity;
}
