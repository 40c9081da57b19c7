/*
 * Backs an expandable list in which each group is a CinemaInfo taken from groups and its children
 * are the ShowingInfo rows stored in childrenByGroup under that cinema's cinemaId. getChildren is
 * the one lookup that getChild, getChildrenCount and getChildView share, and it returns null when
 * the map has no entry for the cinema. Child rows use one of two layouts, chosen by GlobalApp's
 * isTelcom flag, keep their views in a GroupedViewHolder tagged on the row, and show the date and
 * time, hall, prices and activity count. Group headers show the cinema name and switch arrows,
 * dividers and title alignment by expanded state.
 */
package com.iflytek.aimovie.widgets.grouping;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;
import com.iflytek.aimovie.service.domain.info.ShowingInfo;
import com.iflytek.aimovie.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedAdapter extends BaseExpandableListAdapter {
	private final Context context;
	private final LayoutInflater inflater;

	/**
	 * Items are cast to CinemaInfo wherever they are read, so every element must be one or a
	 * ClassCastException follows.
	 */
	private ArrayList groups = null;
	/**
	 * Keys are cinemaId strings and values are ArrayLists of ShowingInfo; getChildView casts each
	 * child to ShowingInfo.
	 */
	private HashMap childrenByGroup = null;

	public GroupedAdapter(Context context, ArrayList groups, HashMap childrenByGroup) {
		this.context = context;
		// Used only for group headers; child rows inflate through LayoutInflater.from(context).
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.groups = groups;
		this.childrenByGroup = childrenByGroup;
	}

	/**
	 * The group index must lie within groups, or get throws IndexOutOfBoundsException; a cinema
	 * with no map entry yields null rather than an empty list.
	 */
	public final ArrayList getChildren(int group) {
		CinemaInfo cinema = (CinemaInfo) groups.get(group);
		String cinemaId = cinema.cinemaId;
		if (childrenByGroup.containsKey(cinemaId)) {
			return (ArrayList) childrenByGroup.get(cinemaId);
		}
		return null;
	}

	@Override
	public final Object getChild(int group, int child) {
		ArrayList children = getChildren(group);
		if (children == null) {
			return null;
		}
		return children.get(child);
	}

	@Override
	public final long getChildId(int group, int child) {
		// The child position serves as the id, so ids repeat across groups; hasStableIds returns
		// false to match.
		return child;
	}

	@Override
	public final View getChildView(int group, int child, boolean isLastChild, View view, ViewGroup parent) {
		ArrayList currentChildren = getChildren(group);
		ShowingInfo showing = (ShowingInfo) currentChildren.get(child);
		// Read on every call; the layout choice below depends on it only when a new row is
		// inflated.
		boolean lianTongMode = GlobalApp.getInstance(context.getApplicationContext())
				.isTelcom();
		GroupedViewHolder holder = null;
		// A recycled row keeps the layout and the holder it was inflated with, and the holder
		// comes back from the view's tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
							lianTongMode ? R.layout.list_item_group_lt : R.layout.list_item_group, null);
			holder = new GroupedViewHolder();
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
			holder = (GroupedViewHolder) view.getTag();
		}
		String priceString = null;
		String date = CommonUtils.formatShowDate(context, showing.date);
		String startTime = date + " " + CommonUtils.formatHourMinute(showing.time);
		holder.titleView.setText(startTime);
		priceString = showing.getDisplayPrice();
		holder.subtitleView.setText(priceString);
		holder.remarkView.setText(showing.hallName);
		// The full price is formatMoney of getTotalPrice with a "￥" prefix.
		priceString = "￥" + CommonUtils.formatMoney(showing.getTotalPrice());
		holder.priceView.setText(priceString);
		// In lianTongMode the second price is getPriceSum; otherwise it is computeTotalPrice.
		priceString = "￥"
				+ CommonUtils.formatMoney((lianTongMode ? showing.getPriceSum() : showing
						.computeTotalPrice()));
		holder.discountView.setText(priceString);
		// A count of zero or less shows "-"; a count of 3 shows "3" followed by the
		// huquan_num_text string.
		String count = showing.activityCount <= 0 ? "-" : showing.activityCount + context.getString(R.string.huquan_num_text);
		holder.countView.setText(count);
		return view;
	}

	@Override
	public final int getChildrenCount(int group) {
		ArrayList children = getChildren(group);
		// A cinema missing from the map has no children yet.
		if (children == null) {
			return 0;
		}
		return children.size();
	}

	@Override
	public final Object getGroup(int group) {
		return groups.get(group);
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final long getGroupId(int group) {
		return group;
	}

	@SuppressLint("RtlHardcoded")
	@Override
	public final View getGroupView(int group, boolean isExpanded, View view, ViewGroup parent) {
		if (view == null) {
			// Passing parent with false takes the parent's layout params without attaching the
			// view, since the list attaches it itself.
			view = inflater.inflate(R.layout.list_item_group_header, parent, false);
		}
		CinemaInfo cinemaInfo = (CinemaInfo) groups.get(group);
		((TextView) view.findViewById(R.id.group_title)).setText(cinemaInfo.cinemaName);
		// When expanded, rt_arrow and top_divider are visible and dt_arrow is gone; when
		// collapsed, the first two are INVISIBLE and keep their space while dt_arrow shows.
		view.findViewById(R.id.rt_arrow).setVisibility(
				isExpanded ? View.VISIBLE : View.INVISIBLE);
		view.findViewById(R.id.top_divider).setVisibility(
				isExpanded ? View.VISIBLE : View.INVISIBLE);
		view.findViewById(R.id.dt_arrow).setVisibility(isExpanded ? View.GONE : View.VISIBLE);
		View group_divider = view.findViewById(R.id.group_divider);
		// The first header hides group_divider so no divider appears above it; every later header
		// shows one.
		if (group == 0) {
			group_divider.setVisibility(View.GONE);
		} else {
			group_divider.setVisibility(View.VISIBLE);
		}
		TextView textView = (TextView) view.findViewById(R.id.group_title);
		// The title is centred while expanded and aligned left and vertically centred while
		// collapsed.
		if (isExpanded) {
			textView.setGravity(Gravity.CENTER);
		} else {
			textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		return view;
	}

	@Override
	public final boolean hasStableIds() {
		// Group and child ids are plain positions, so they are not stable.
		return false;
	}

	@Override
	public final boolean isChildSelectable(int group, int child) {
		// Every child row can be selected.
		return true;
	}

}
