/*
 * Binds FilmPass items to recycled rows through a FilmPassViewHolder kept in each row's tag. Each
 * bind shows the pass name, the normal price and the member price, each with a yuan sign. Both the
 * action button and the detail view are pointed at the one shared click listener. That listener
 * tells rows apart only by the Integer position in the tag, so it has to map the position back to
 * an item itself.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.iflytek.aimovie.service.domain.info.FilmPass;
import com.iflytek.aimovie.util.CommonUtils;

import java.util.ArrayList;

public final class FilmPassAdapter extends BaseAdapter {
    private ArrayList items = null;
    private Context context = null;
    private OnClickListener listener = null;

    public FilmPassAdapter(ArrayList items, Context context, OnClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart; the position tag has to be used
        // instead.
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        FilmPassViewHolder holder;
        FilmPass pass = (FilmPass) this.items.get(position);
        // Rows are recycled. The holder lives in the view tag, and every bind rewrites the texts
        // and listeners.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(2130903132, null);
            // The position passed to the holder is overwritten below on every bind, the first one
            // included.
            holder = new FilmPassViewHolder(this, convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (FilmPassViewHolder) convertView.getTag();
        }
        // A failure while binding is only printed. The row is returned with whatever was set
        // before the failure.
        try {
            holder.titleView.setText(pass.passName);
            // priceView shows ticketPrice and amountView shows ticketPriceForMember; formatMoney
            // produces the number text and only the "￥" prefix is added here.
            holder.priceView.setText("￥" + CommonUtils.formatMoney(pass.ticketPrice));
            holder.amountView.setText("￥" + CommonUtils.formatMoney(pass.ticketPriceForMember));
            // Both controls share this.listener. Their tags carry this row's position.
            holder.actionButton.setTag(Integer.valueOf(position));
            holder.detailView.setTag(Integer.valueOf(position));
            holder.actionButton.setOnClickListener(this.listener);
            holder.detailView.setOnClickListener(this.listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
