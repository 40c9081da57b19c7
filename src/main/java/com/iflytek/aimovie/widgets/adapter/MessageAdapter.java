/*
 * Shows a list of BeanConsumeInfo records, one freshly inflated row per item, with its creation
 * time and relation description.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iflytek.aimovie.service.domain.info.BeanConsumeInfo;

import java.util.ArrayList;

public final class MessageAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * Used as given, so a null list makes getCount throw.
     */
    private ArrayList items = null;

    public MessageAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates and binds a new row.
        View view = LayoutInflater.from(this.context).inflate(2130903138, null);
        // The cast throws ClassCastException if the list holds another type.
        BeanConsumeInfo beanConsumeInfo = (BeanConsumeInfo) this.items.get(position);
        TextView createTime = (TextView) view.findViewById(2131100066);
        createTime.setText(beanConsumeInfo.createTime);
        ((TextView) view.findViewById(2131100065)).setText(beanConsumeInfo.relationDesc);
        return view;
    }
}
