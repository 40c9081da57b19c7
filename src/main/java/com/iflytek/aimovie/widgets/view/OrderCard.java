/*
 * Fills an order card's views from a FilmPassInfo: the ticket count, the pass name, the price
 * after a yuan sign, and the booking time through a shared formatter. Both binders do the same
 * work; bindFilmPassInfo also returns the card for chaining.
 */
package com.iflytek.aimovie.widgets.view;

import android.view.View;

import com.iflytek.aimovie.common.format.DateFormats;
import com.iflytek.aimovie.service.domain.info.FilmPassInfo;

public final class OrderCard {
	
	private View rootView = null;
	private CardHolder holder = null;
	
	public OrderCard(View rootView) {
		this.rootView = rootView;
		this.holder = new CardHolder(this, rootView);
	}
	
	public final OrderCard bindFilmPassInfo(FilmPassInfo filmPassInfo) {
		holder.numberView.setText(String.valueOf(filmPassInfo.ticketNumber));
		holder.titleView.setText(filmPassInfo.passName);
		// A payPrice of 35 shows as ￥35.
		holder.priceView.setText("￥" + filmPassInfo.payPrice);
		// bookTime must be a value the shared formatter accepts.
		String showTime = DateFormats.orderTimeFormat.format(filmPassInfo.bookTime);
		holder.dateView.setText(showTime);
		return this;
	}

	public final void bindOrderInfo(FilmPassInfo ticketOrder) {
		holder.numberView.setText(""+ticketOrder.ticketNumber);
		holder.titleView.setText(ticketOrder.passName);
		holder.priceView.setText("￥" + ticketOrder.payPrice);
		String showTime = DateFormats.orderTimeFormat.format(ticketOrder.bookTime);
		holder.dateView.setText(showTime);
	}
}
