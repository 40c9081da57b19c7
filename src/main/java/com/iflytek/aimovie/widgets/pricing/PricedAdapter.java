/*
 * Lists ShowingInfo rows like DetailAdapter, but the discounted price and the activity count come
 * from one ActivityInfo summary shared by every row rather than from each showing. The layout is
 * chosen by GlobalApp's isTelcom flag, and recycled rows reuse the PricedViewHolder in their tag.
 * When clickListener is non-null, the button and the row root are both tagged with the showing and
 * both get that listener directly.
 */
package com.iflytek.aimovie.widgets.pricing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.service.domain.info.ShowingInfo;
import com.iflytek.aimovie.util.CommonUtils;

import java.util.ArrayList;

public final class PricedAdapter extends BaseAdapter {
	private ArrayList items = null;
	private Context context = null;
	/**
	 * Must be non-null with non-null ticketPrice and activityCount, since getView dereferences
	 * both for every row.
	 */
	private ActivityInfo summary = null;
	private View.OnClickListener clickListener = null;

	public PricedAdapter(Context context, ArrayList items, ActivityInfo summary, View.OnClickListener clickListener) {
		this.items = items;
		this.context = context;
		this.clickListener = clickListener;
		this.summary = summary;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ShowingInfo showing = (ShowingInfo) items.get(i);
		boolean lianTongMode = GlobalApp.getInstance(context.getApplicationContext()).isTelcom();
		PricedViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
							lianTongMode ? R.layout.list_item_ticket_lt : R.layout.list_item_ticket_normal, null);
			holder = new PricedViewHolder();
			holder.rootView = view.findViewById(R.id.item);
			holder.titleView = (TextView) view.findViewById(R.id.show_time);
			holder.subtitleView = (TextView) view.findViewById(R.id.show_prevue);
			holder.remarkView = (TextView) view.findViewById(R.id.show_hall);
			holder.priceView = (TextView) view.findViewById(R.id.ticket_price);
			// These layouts use ticket_activity_price and ticket_activity_count rather than the
			// activity_price and activity_count ids of the other adapters.
			holder.discountView = (TextView) view.findViewById(R.id.ticket_activity_price);
			holder.countView = (TextView) view.findViewById(R.id.ticket_activity_count);
			holder.buttonView = view.findViewById(R.id.submit);
			view.setTag(holder);
		} else {
			holder = (PricedViewHolder) view.getTag();
		}
		String date = CommonUtils.formatShowDate(context, showing.date);
		String startTime = date + " " + CommonUtils.formatHourMinute(showing.time);
		holder.titleView.setText(startTime);
		holder.subtitleView.setText(showing.getDisplayPrice());
		holder.remarkView.setText(showing.hallName);
		String price = "￥" + CommonUtils.formatMoney(showing.getTotalPrice());
		holder.priceView.setText(price);
		// Parsed again on every row. ticketPrice must be a decimal string, or parseDouble
		// throws.
		double discountPrice = Double.parseDouble(summary.ticketPrice);
		// For a ticketPrice of "35.5", discountPrice is 35.5 and the row shows "￥" plus
		// formatMoney(35.5).
		price = "￥" + CommonUtils.formatMoney(discountPrice);
		holder.discountView.setText(price);
		// activityCount is unboxed for the test, so a null value throws; zero or less shows "-".
		String count = summary.activityCount.intValue() <= 0 ? "-" : summary.activityCount +
				context.getString(R.string.huquan_num_text);
		holder.countView.setText(count);
		if (clickListener != null) {
			holder.buttonView.setTag(showing);
			holder.buttonView.setOnClickListener(clickListener);
			// Tagging the root with the same showing lets the listener read the row's data from
			// whichever view was tapped.
			holder.rootView.setTag(showing);
			holder.rootView.setOnClickListener(clickListener);
		}
		return view;
	}
}
