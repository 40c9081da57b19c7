/*
 * Runs as a TaskCallback: doWork fetches the ticket orders and the film-pass orders for the
 * activity's login number and keeps both responses in fields. onSuccess then checks both responses
 * and hands their lists to the activity and its two list views. onError and a rejected response
 * both end in the same failure toast.
 */
package com.iflytek.aimovie.widgets.activity.order;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.FilmPassTicketListResponse;
import com.iflytek.aimovie.service.domain.parser.FilmTicketListResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;
import com.iflytek.aimovie.widgets.ranking.ListingAdapter;
import com.iflytek.aimovie.widgets.ranking.RankingAdapter;

/**
 * Loads both order lists: the ticket orders (1303) and the film-pass orders (1507).
 */
final class OrderListLoadTask implements TaskCallback {
	final OrderListActivity activity;
	FilmTicketListResponse tickets;
	FilmPassTicketListResponse passes;

	OrderListLoadTask(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doWork() {
		// Both queries pass the same "20" and "1" arguments and run one after the other, so an
		// exception from the first skips the second.
		tickets = MovieApi.queryTicketOrders(activity.getLoginNum(), "20", "1");
		passes = MovieApi.queryFilmPassOrders(activity.getLoginNum(), "20", "1");
	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
		DialogUtils.showShortToast(activity, R.string.fail_query_order);
	}

	@Override
	public void onSuccess() {
		// One failed check on either response discards both, so the activity keeps its previous
		// lists and adapters.
		if (tickets.isParsed() || passes.isParsed() || !tickets.isSuccess() || !passes.isSuccess()) {
			DialogUtils.showShortToast(activity, R.string.fail_query_order);
			return;
		}
		// The lists are stored on the activity before the adapters are built, because the row
		// click listeners look orders up in activity.tickets and activity.passes by position tag.
		activity.tickets = tickets.getTickets();
		activity.passes = passes.getPassTickets();
		activity.ticketList.setAdapter(new ListingAdapter(activity, activity.tickets, new TicketOrderClickListener(activity)));
		activity.passList.setAdapter(new RankingAdapter(activity, activity.passes, new PassOrderClickListener(activity)));
	}
}
