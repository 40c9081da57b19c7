/*
 * Feeds the locate screen's city list. Each row shows one city name string and has a check view
 * whose click listener is bound to that row's position. The adapter reads the list it was given
 * directly, so later changes to that list show after a refresh. Rows stay disabled, so only the
 * check view reacts to taps.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iflytek.aimovie.R;

import java.util.List;

public class CityListAdapter extends BaseAdapter {
	final LocateActivity activity;
	/**
	 * Expected to hold Strings; getView casts each element, so any other type fails with
	 * ClassCastException.
	 */
	List cities;

	public CityListAdapter(LocateActivity activity, List cities) {
		this.activity = activity;
		this.cities = cities;
	}

	/**
	 * Rows are never enabled, so the list itself produces no item clicks. Selection only arrives
	 * through the per-row check view listener.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public int getCount() {
		return this.cities.size();
	}

	@Override
	public Object getItem(int position) {
		return this.cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String city = (String) this.cities.get(position);
		CityItemViewHolder cityItemViewHolder;
		// A new row view is inflated only when no recycled view is given. Recycled views carry
		// their holder in the tag.
		if (convertView == null) {
			// Inflating with a null parent means the root layout params of city_item are not
			// applied by the list.
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.city_item, null);
			// The holder is built once per inflated view and then found again through the tag, so
			// findViewById runs only for new rows.
			cityItemViewHolder = new CityItemViewHolder(this);
			cityItemViewHolder.nameView = ((TextView) convertView
					.findViewById(R.id.city_name));
			cityItemViewHolder.checkView = convertView
					.findViewById(R.id.layout_city_item_check);
			convertView.setTag(cityItemViewHolder);
		} else {
			cityItemViewHolder = (CityItemViewHolder) convertView.getTag();
		}
		cityItemViewHolder.nameView.setText(city);
		// The listener is rebuilt on every bind because a recycled view may last have shown a
		// different position.
		cityItemViewHolder.checkView.setOnClickListener(new CityItemClickListener(this, position));
		return convertView;
	}
}
