/*
 * Shows a flat list of ShowingInfo rows with the same fields as the grouped child rows, and the
 * layout is chosen by GlobalApp's isTelcom flag. Recycled rows reuse the DetailViewHolder stored
 * in their tag. When clickListener is non-null, the submit button is tagged with its showing and
 * gets the listener directly, and the whole row gets a DetailClickListener that passes buttonView
 * to the same listener. Either click therefore reaches the listener with a view whose tag is that
 * row's ShowingInfo.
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
import com.iflytek.aimovie.service.domain.info.ShowingInfo;
import com.iflytek.aimovie.util.CommonUtils;

import java.util.ArrayList;

public final class DetailAdapter extends BaseAdapter {
	private ArrayList items = null;
	private Context context = null;
	/**
	 * Package-private because DetailClickListener calls it when a row is tapped.
	 */
	View.OnClickListener clickListener = null;
	private boolean showPrice = false;

	public DetailAdapter(Context context, ArrayList items, View.OnClickListener clickListener,
			boolean showPrice) {
		this.items = items;
		this.context = context;
		this.showPrice = showPrice;
		this.clickListener = clickListener;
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
		DetailViewHolder holder = null;
		// A recycled view keeps the layout it was first inflated with, and its holder is read back
		// from the tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
							lianTongMode ? R.layout.list_item_normal_lt : R.layout.list_item_special, null);
			holder = new DetailViewHolder();
			holder.rootView = view.findViewById(R.id.item);
			holder.titleView = (TextView) view.findViewById(R.id.show_time);
			holder.subtitleView = (TextView) view.findViewById(R.id.show_prevue);
			holder.remarkView = (TextView) view.findViewById(R.id.show_hall);
			holder.priceView = (TextView) view.findViewById(R.id.ticket_price);
			holder.discountView = (TextView) view.findViewById(R.id.activity_price);
			holder.countView = (TextView) view.findViewById(R.id.activity_count);
			holder.buttonView = view.findViewById(R.id.submit);
			view.setTag(holder);
		} else {
			holder = (DetailViewHolder) view.getTag();
		}
		String priceString = null;
		String date = CommonUtils.formatShowDate(context, showing.date);
		String startTime = date + " " + CommonUtils.formatHourMinute(showing.time);
		holder.titleView.setText(startTime);
		priceString = showing.getDisplayPrice();
		holder.subtitleView.setText(priceString);
		holder.remarkView.setText(showing.hallName);
		priceString = "￥" + CommonUtils.formatMoney(showing.getTotalPrice());
		holder.priceView.setText(priceString);
		// lianTongMode selects getPriceSum; otherwise computeTotalPrice supplies the second price.
		priceString = "￥" + CommonUtils.formatMoney((lianTongMode ? showing.getPriceSum()
				: showing.computeTotalPrice()));
		holder.discountView.setText(priceString);
		// Zero or negative counts show "-"; a count of 2 shows "2" followed by huquan_num_text.
		String count = showing.activityCount <= 0 ? "-" : showing.activityCount +
				context.getString(R.string.huquan_num_text);
		holder.countView.setText(count);
		// With a null clickListener no tags or listeners are set on this row.
		if (clickListener != null) {
			// Set on every bind so a recycled button carries the showing of its current row.
			holder.buttonView.setTag(showing);
			holder.buttonView.setOnClickListener(clickListener);
			// A new forwarding listener is made on each bind, holding this row's holder.
			holder.rootView.setOnClickListener(new DetailClickListener(this, holder));
		}
		return view;
	}
}
