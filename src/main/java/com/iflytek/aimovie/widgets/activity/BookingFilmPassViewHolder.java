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
		// Two activities are involved: views are looked up in activity, while activity0 is kept so
		// the text watcher can call it back.
		this.activity = activity0;
		// The lookups below overwrite these nulls. A view whose id is missing from the layout
		// stays null.
		rootView = null;
		titleText = null;
		priceText = null;
		dateText = null;
		cinemaText = null;
		hallText = null;
		seatCountText = null;
		amountText = null;
		phoneEdit = null;
		submitButton = null;
		tipText = null;
		posterImage = null;
		
		rootView = activity.findViewById(R.id.lay_ticket_info);
		// Each cast throws ClassCastException if the layout changes the view type behind an id.
		priceText = (TextView) activity
				.findViewById(R.id.tv_perTicketPrice);
		titleText = (TextView) activity
				.findViewById(R.id.tv_movie_info);
		dateText = (TextView) activity
				.findViewById(R.id.tv_movie_showtime);
		cinemaText = (TextView) activity
				.findViewById(R.id.tv_movie_cinema);
		hallText = (TextView) activity
				.findViewById(R.id.tv_movie_hall);
		seatCountText = (TextView) activity
				.findViewById(R.id.tv_ticket);
		amountText = (TextView) activity
				.findViewById(R.id.tv_seat_info);
		phoneEdit = (EditText) activity
				.findViewById(R.id.et_mobile);
		submitButton = (Button) activity
				.findViewById(R.id.btn_next);
		tipText = (TextView) activity
				.findViewById(R.id.tv_movie_tip);
		posterImage = (ImageView) activity
				.findViewById(R.id.iv_movie_poster);

		// Every change to the phone field, from typing or from setText, reruns the activity's
		// calculation through this holder.
		phoneEdit.addTextChangedListener(new BookingTextWatcher(this));
	}

	public View rootView;
	public Button submitButton;
	public TextView titleText;
	public TextView priceText;
	public TextView dateText;
	public TextView cinemaText;
	public TextView hallText;
	public TextView seatCountText;
	public TextView amountText;
	public EditText phoneEdit;
	public TextView tipText;
	public ImageView posterImage;
	final BookingFilmPassActivity activity;
}
