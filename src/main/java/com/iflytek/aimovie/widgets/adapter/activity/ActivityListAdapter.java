/*
 * Shows a list of LotteryRecord items, each row with prize name, prize tip, creation time and, for
 * ACTIVITY prizes, one of two badges or a footer. Clicks on the footer and on the whole row both
 * reach the one listener given to the constructor. The row click goes through
 * ActivityItemClickListener, which reads the clickListener field directly.
 */
package com.iflytek.aimovie.widgets.adapter.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.LotteryRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Binds LotteryRecord rows to activity_item_view, reusing inflated rows through the
 * ActivityViewHolder kept in each row's tag.
 */
public final class ActivityListAdapter extends BaseAdapter {
	private ArrayList items = null;
	/**
	 * Package-visible so ActivityItemClickListener can read it. When null, getView attaches no
	 * click handlers at all.
	 */
	View.OnClickListener clickListener = null;
	private Context context = null;

	public ActivityListAdapter(Context context,
			ArrayList items, View.OnClickListener clickListener) {
		super();
		this.items = items;
		this.context = context;
		this.clickListener = clickListener;
	}

	@Override
	public final int getCount() {
		// items must be non-null. The list index doubles as the row id in getItemId.
		return this.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long) i;
	}

	@Override
	public final View getView(int i, View contentView, ViewGroup viewgroup) {

		LotteryRecord info = (LotteryRecord)items.get(i);

		ActivityViewHolder holder;
		// Only a newly inflated row does the findViewById lookups. A recycled row's tag already
		// holds the holder built in this branch.
		if(contentView == null) {
			contentView = LayoutInflater.from(context).inflate(R.layout.activity_item_view, null);
			holder = new ActivityViewHolder();
			holder.itemView = contentView.findViewById(R.id.layout_root);
			holder.title = (TextView)contentView.findViewById(R.id.txt_activity_title);
			holder.badgeSecond = (TextView)contentView.findViewById(R.id.badge_second);
			holder.date = (TextView)contentView.findViewById(R.id.txt_activity_date);
			holder.badgeFirst = (TextView)contentView.findViewById(R.id.badge_first);
			holder.subtitle = (TextView)contentView.findViewById(R.id.txt_activity_subtitle);
			holder.footer = contentView.findViewById(R.id.footer);
			contentView.setTag(holder);
		} else {
			holder = (ActivityViewHolder)contentView.getTag();
		}

		holder.subtitle.setText(info.prizeTip);
		holder.title.setText(info.prizeName);
		// A new formatter is built for each bound row. Locale.CHINA fixes how createTime is
		// rendered, in the yyyy-MM-dd HH:mm pattern.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		holder.date.setText(format.format(info.createTime));

		// All three views are hidden first because a recycled row keeps the visibility from the
		// record it showed before. Without this, a badge or footer could carry over to the wrong
		// item.
		holder.badgeFirst.setVisibility(View.GONE);
		holder.badgeSecond.setVisibility(View.GONE);
		holder.footer.setVisibility(View.GONE);

		// prizeType must be non-null or equals throws. For ACTIVITY, isUsing wins over isUsed, and
		// the footer shows only when neither is set. COUPON and any other type leave all three
		// hidden.
		if(info.prizeType.equals("ACTIVITY")) {
			if(info.isUsing) {
				holder.badgeSecond.setVisibility(View.VISIBLE);
			} else if(info.isUsed){
				holder.badgeFirst.setVisibility(View.VISIBLE);
			} else {
				holder.footer.setVisibility(View.VISIBLE);
			}
		} else if(info.prizeType.equals("COUPON")) {

		}

		if(this.clickListener != null) {
			// The tag lets the shared listener find which record's footer was tapped.
			holder.footer.setTag(info);
			holder.footer.setOnClickListener(this.clickListener);
			// A new forwarding listener is made on every bind, so the row click always refers to
			// this row's current holder.
			holder.itemView.setOnClickListener(new ActivityItemClickListener(this, holder));
		}

		return contentView;
	}
}
