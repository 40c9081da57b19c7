/*
 * Shows FilmInfo items as text-only rows with film name and a one-decimal rating, recycling rows
 * through PosterTextViewHolder. Row taps go to the listener given to the constructor. The row's
 * click area is tagged with its FilmInfo so the listener can tell which film was tapped.
 */
package com.iflytek.aimovie.widgets.adapter.poster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.FilmInfo;

import java.util.ArrayList;

public final class PosterTextAdapter extends BaseAdapter {

	private ArrayList items = null;
	private View.OnClickListener clickListener = null;
	private Context context = null;

	public PosterTextAdapter(Context context,
			ArrayList items, View.OnClickListener clickListener) {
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
		return (long)i;
	}

	@Override
	public final View getView(int i, View contentView, ViewGroup parent) {

		FilmInfo info = (FilmInfo)items.get(i);

		PosterTextViewHolder holder;
		if(contentView == null) {
			contentView = LayoutInflater.from(context).inflate(R.layout.poster_item_text, null);
			holder = new PosterTextViewHolder();
			holder.title = (TextView)contentView.findViewById(R.id.txt_title);
			// The rating is written into the view with id txt_subtitle.
			holder.rating = (TextView)contentView.findViewById(R.id.txt_subtitle);
			holder.clickArea = contentView.findViewById(R.id.layout_root);
			contentView.setTag(holder);
		} else {
			holder = (PosterTextViewHolder)contentView.getTag();
		}

		holder.title.setText(info.filmName);
		holder.rating.setText(String.format("%1$.1f", info.rating));

		// With a null listener, no tag or click handler is ever set on any row.
		if(clickListener != null) {
			holder.clickArea.setTag(info);
			holder.clickArea.setOnClickListener(clickListener);
		}

		return contentView;
	}

}
