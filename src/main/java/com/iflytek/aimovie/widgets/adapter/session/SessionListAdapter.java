/*
 * Shows CinemaInfo items as rows with name, address and three badges driven by supportOrder,
 * supportFilmPass and supportActivity. A row tap opens cinema detail through SessionClickListener.
 * If a listener was passed in, the tap goes to that listener instead, with the CinemaInfo as the
 * click area's tag. context is package-visible so SessionClickListener can use it.
 */
package com.iflytek.aimovie.widgets.adapter.session;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;

import java.util.ArrayList;

public final class SessionListAdapter extends BaseAdapter {

	private boolean enabledFlag = false;
	Context context = null;
	private ArrayList items = null;
	private View.OnClickListener clickListener = null;

	/**
	 * Without a listener, taps fall back to opening cinema detail.
	 */
	public SessionListAdapter(Context context, ArrayList items) {
		this(context, items, null);
	}

	public SessionListAdapter(Context context, ArrayList items, View.OnClickListener clickListener) {
		super();
		this.items = items;
		this.context = context;
		this.clickListener = clickListener;
	}

	@Override
	public final int getCount() {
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
	public final View getView(int i, View contentView, ViewGroup parent) {

		CinemaInfo info = (CinemaInfo)this.items.get(i);
		SessionViewHolder holder;

		if(contentView == null) {
			contentView = LayoutInflater.from(this.context).inflate(R.layout.session_item_view, null);
			holder = new SessionViewHolder();
			holder.titleView = (TextView)contentView.findViewById(R.id.session_title);
			holder.subtitleView = (TextView)contentView.findViewById(R.id.session_subtitle);
			holder.lockBadge = contentView.findViewById(R.id.ic_lock);
			holder.reserveBadge = contentView.findViewById(R.id.ic_reserve);
			holder.vipBadge = contentView.findViewById(R.id.ic_vip);
			holder.clickArea = contentView.findViewById(R.id.layout_root);
			contentView.setTag(holder);
		} else {
			holder = (SessionViewHolder)contentView.getTag();
		}

		holder.titleView.setText(info.cinemaName);
		holder.subtitleView.setText(info.address);

		// Each badge is set visible or gone on every bind, so a recycled row never keeps the
		// previous cinema's badges.
		holder.lockBadge.setVisibility(info.supportOrder?View.VISIBLE:View.GONE);
		holder.reserveBadge.setVisibility(info.supportFilmPass?View.VISIBLE:View.GONE);
		holder.vipBadge.setVisibility(info.supportActivity?View.VISIBLE:View.GONE);

		// The listener is fixed at construction, so every row takes the same branch.
		if(clickListener == null) {
			holder.clickArea.setOnClickListener(new SessionClickListener(this, info));
		} else {
			// The tag is how a caller's listener learns which cinema was tapped.
			holder.clickArea.setTag(info);
			holder.clickArea.setOnClickListener(clickListener);
		}

		return contentView;
	}
}
