/*
 * Lists UserBuyRecord items, inflating ticketing_record_listitem afresh on every call with no view
 * reuse or holder. Each row shows film name, pay price, order status with a circle background from
 * OrderStatusMapper, a rank counted from 1, and a remark that is hidden when empty. A tap on the
 * item view goes through ListingClickListener, which tags the view with the row position and then
 * calls clickListener.
 */
package com.iflytek.aimovie.widgets.ranking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.UserBuyRecord;
import com.iflytek.aimovie.util.OrderStatusMapper;

import java.util.ArrayList;

public final class ListingAdapter extends BaseAdapter {
	private ArrayList items = null;
	private Context context = null;
	/**
	 * Package-private because ListingClickListener calls it; a row tap calls it without a null
	 * check.
	 */
	View.OnClickListener clickListener = null;

	public ListingAdapter(Context context, ArrayList items, View.OnClickListener clickListener) {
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
		// Every element of items must be a UserBuyRecord, or this cast throws ClassCastException.
		UserBuyRecord item = (UserBuyRecord) items.get(i);
		// The passed-in view is ignored, so every call inflates a new row, with no root.
		view = LayoutInflater.from(context).inflate(R.layout.ticketing_record_listitem, null);
		((TextView) view.findViewById(R.id.title)).setText(item.filmName);
		((TextView) view.findViewById(R.id.price)).setText(item.payPrice);
		TextView status = (TextView) view.findViewById(R.id.status);
		view.findViewById(R.id.circle).setBackgroundResource(OrderStatusMapper.getStatusResId(item.orderStatus));
		status.setText(item.orderStatus);
		((TextView) view.findViewById(R.id.rank)).setText(String.valueOf(i + 1));
		TextView remark = (TextView) view.findViewById(R.id.description);
		remark.setText(item.remark);
		// equals is called on remark, so it must be non-null; an empty string hides the view.
		remark.setVisibility(item.remark.equals("") ? View.GONE
				: View.VISIBLE);
		// The position is captured at bind time and set as the view's tag when the row is tapped.
		view.findViewById(R.id.item).setOnClickListener(new ListingClickListener(this, i));
		return view;
	}

}
