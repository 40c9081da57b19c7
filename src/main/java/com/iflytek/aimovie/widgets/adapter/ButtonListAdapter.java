package com.iflytek.aimovie.widgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.iflytek.aimovie.service.domain.info.PayInfo;

import java.util.ArrayList;

/**
 * Adapter with one button per PayInfo. Every click goes to one shared listener, with the PayInfo
 * as the button tag.
 */
public final class ButtonListAdapter extends BaseAdapter {
    private Context context = null;
    private OnClickListener listener = null;
    private ArrayList items = null;

    public ButtonListAdapter(Context context, ArrayList items, OnClickListener listener) {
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
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ButtonListHolder holder;
        View view;
        PayInfo info = (PayInfo) this.items.get(position);
        // On first use the holder and the click listener are set once. Recycled views reuse them
        // and get the PayInfo tag of their new position below.
        if (convertView == null) {
            holder = new ButtonListHolder(this);
            view = LayoutInflater.from(this.context).inflate(2130903137, null);
            holder.button = (Button) view.findViewById(2131100063);
            holder.label = (TextView) view.findViewById(2131100064);
            holder.button.setOnClickListener(this.listener);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ButtonListHolder) convertView.getTag();
        }
        holder.button.setTag(info);
        holder.button.setText(info.name);
        // Only valid items show the label text. For other items the label is cleared.
        if (info.valid) {
            holder.label.setText(2131231115);
        } else {
            holder.label.setText("");
        }
        return view;
    }
}
