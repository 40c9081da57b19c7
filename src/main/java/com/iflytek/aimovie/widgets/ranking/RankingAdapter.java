package com.iflytek.aimovie.widgets.ranking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.common.format.DateFormats;
import com.iflytek.aimovie.service.domain.info.FilmPassInfo;
import com.iflytek.aimovie.util.OrderStatusMapper;

import java.util.ArrayList;

/**
 * Adapter for FilmPassInfo rows. Each row is numbered from 1, and a click on it reaches
 * clickListener with the row position set as the clicked view's tag.
 */
public final class RankingAdapter extends BaseAdapter {
	private ArrayList items = null;
	private Context context = null;
	View.OnClickListener clickListener = null;

	public RankingAdapter(Context context, ArrayList items, View.OnClickListener clickListener) {
		this.items = items;
		this.context = context;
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
		// Every element of items must be a FilmPassInfo, or this cast throws ClassCastException.
		FilmPassInfo item = (FilmPassInfo) items.get(i);
		// A fresh row is inflated on every call and the recycled view is ignored, so no state from
		// an earlier row carries over.
		view = LayoutInflater.from(context).inflate(R.layout.ticketing_record_listitem, null);
		((TextView) view.findViewById(R.id.title)).setText(item.passName);
		((TextView) view.findViewById(R.id.price)).setText(DateFormats.orderTimeFormat.format(item.bookTime));
		TextView status = (TextView) view.findViewById(R.id.status);
		view.findViewById(R.id.circle).setBackgroundResource(OrderStatusMapper.getStatusResId(item.orderStatus));
		status.setText(item.orderStatus);
		((TextView) view.findViewById(R.id.rank)).setText(String.valueOf(i + 1));
		// Binds position i now, so the click still reports this row even if the list changes
		// later.
		view.findViewById(R.id.item).setOnClickListener(new RankingClickListener(this, i));
		return view;
	}

}
